package AlmeVik;

import java.util.Set;

//JPIC SDK-API 인터페이스.  
//JPIC SDK 라이브러리와 JPIC 어플리케이션간의 트랜잭션을 정의한다.  
public interface JpicApiInterface {
//JPIC SDK-API 클래스를 호출하기 위해서 JPIC 어플리케이션 클래스에 request 메소드이다.
//JPIC 어플리케이션에서 도메인 명이클래스이름/요청정보 형태로 이용하고에 대한 정보를 parameter로 받는다.
//이에 따른 처리결과가 return된다.
	public boolean request(String uri);
//JPIC SDK - API 클래스가 인스톨된 모든 JPIC 드라이버의 리스트를 return한다.
	public Set<String> getLoadedDriverList();

//JPIC SDK - API 클래스가 지닌 JPIC 드라이버 리스트에서 드라이버를 메모리에 불러온다.
//도메인을 바탕으로 로드가 가능하다.
//로드가 성공했을 경우 true를 반환한다.
	public boolean loadDriver(String domain);

//JPIC SDK - API 클래스가 지닌 JPIC 드라이버 리스트에서 드라이버를 언로드한다.
//도메인을 바탕으로 언로드가 가능하다.
//언로드가 성공했을 경우 true를 반환한다.
	public boolean unloadDriver(String domain);
	
//JPIC 어플리케이션 오너를 설정한다. 
	public void setOwner(AlmeVikInterface owner);

//자신의 JPIC API 오너 정보를 return한다.
	public AlmeVikInterface getOwner();

//드라이버 하나 또는 전체('all')의 캐싱 여부를 설정한다.
	public void setCaching(boolean isCachingOn, String domain);

//해당 드라이버의 캐싱 설정 여부를 확인하기 위한 인터페이스 
	public boolean isCachingOn(String domain);

//해당 드라이버의 캐시 유효시간을 확인한다.
	public long getCacheValidTime(String domain);

//해당 드라이버의 캐시 유효시간을 설정한다.
	public void setCacheValidTime(long timeout, String domain);

//JPIC 드라이버가 지닌 캐시의 크기를 설정하는 동작을 한다.
	public void setCacheSize(int size, String domain);

//JPIC 드라이버가 지닌 캐시의 총크기를 확인하기 위한 인터페이스 
	public int getCacheSize(String domain);
}
