// Stand-in driver: the Info class of the Echo stand-in; its toString() gives the domain.
package JpicDriver;

public class EchoInfo {
	@Override
	public String toString() { return "echo"; }
}
