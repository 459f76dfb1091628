/*
 * Registers itself as a JpicApi owner, prints the installed domains and requests each command-line
 * URI, printing replies in onResponse.
 */
import AlmeVik.AlmeVikInterface;
import QUASALIA.JpicApi;

import org.w3c.dom.Document;

//JPIC 어플리케이션 예제. 설치된 도메인을 보여주고 명령행의 각 URI를 요청한다.
public class JpicExample implements AlmeVikInterface {

	private JpicApi jpicApi_;

	public JpicExample() {
		jpicApi_ = new JpicApi(this, true);
	}

	@Override
	public void onResponse(String uri, Document xmlDocument) {
		System.out.println("response " + uri + ": <" + xmlDocument.getDocumentElement().getNodeName() + "> "
				+ xmlDocument.getDocumentElement().getTextContent());
	}

	public static void main(String[] args) {
		JpicExample example = new JpicExample();
		System.out.println("installed: " + example.jpicApi_.getLoadedDriverList());
		// The request result prints after the call returns, so a driver that answers within
		// request shows its response line first.
		for (String uri : args)
			System.out.println("request " + uri + ": " + example.jpicApi_.request(uri));
	}
}
