package QUASALIA;

//JPIC SDK 드라이버는 이 인터페이스에서 정의해놓은 메소드를 구현한다.
//JPIC SDK 드라이버 매니저는 이 인터페이스를 통해 드라이버를 제어한다.
public interface JpicDriverInterface {
	//드라이버 오너를 설정한다. 
	public void setOwner(JpicDriverOwnerInterface owner);
	
	//자신 JPIC 드라이버 오너를 return한다.
	public JpicDriverOwnerInterface getOwner();

	//JPIC 드라이버의 요청 메소드
	//JPIC SDK 라이브러리에서 특정 데이터를 요청하고자 할시 JPIC 드라이버의 이 메소드를 이용하여 요청된다.
	//서버에 JPIC 데이터를 요청하는 방법에 대해서 이 메소드에서 구성된다. 
	public boolean request(String uri);
	
	//드라이버의 캐싱 여부를 설정한다.
	public void setCaching(boolean isCachingOn);
	
	//캐시 설정 여부에대한 정보를얻는다.
	public boolean isCachingOn();

	//JPIC 드라이버가 지닌 캐시의 총크기를 확인하기 위한 인터페이스 
	public int getCacheSize();
	
	//응답받은 JPIC 데이터를 저장할 수 있는 최대 사이즈를 지정한다.
	public void setCacheSize(int size);
	
	//JPIC 드라이버가 지닌 캐시의 유효시간 값을 확인하기 위한 인터페이스 
	public long getCacheValidTime();
	
	//JPIC 드라이버가 지닌 캐시의 유효시간 값을 설정하기 위한 인터페이스 
	public void setCacheValidTime(long timeout);
}
