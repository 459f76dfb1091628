package QUASALIA;

import AlmeVik.JpicApiInterface;
import AlmeVik.AlmeVikInterface;

import java.util.Set;

import org.w3c.dom.Document;

//JPIC SDK-API 클래스로 JPIC SDK 드라이버 매니저를 포함한다.  
//이 클래스는 JPIC SDK 라이브러리와 JPIC 어플리케이션간의 모든 트랜잭션을 처리한다.  
public class JpicApi implements JpicApiInterface, JpicDriverOwnerInterface {

	//드라이버 매니저 클래스
	private JpicDriverManager jpicDriverManager_;
	//소유하고있는 class reference를 저장하는 변수   
	private AlmeVikInterface owner_;
	
	//이 객체의 생성자이다. JPIC 어플리케이션 클래스의 reference와 caching을 할 것인지에 대한 여부를 parameter로 받는다.
	//caching 여부 parameter는 현재 사용되지 않는다.
	//드라이버 매니저에는 이 객체가 드라이버 오너로 전달된다.
	public JpicApi(AlmeVikInterface owner, boolean isCachingOn){
		// isCachingOn is not used here. The manager gets this object as driver owner, so loaded
		// drivers reach the application through onResponse.
		setOwner(owner);
		jpicDriverManager_ = new JpicDriverManager(this);
	}
	//JPIC SDK-API 클래스를 호출하기 위해서 JPIC 어플리케이션 클래스에 request 메소드이다.
	//JPIC 어플리케이션에서 도메인 명이클래스이름/요청정보 형태로 이용하고에 대한 정보를 parameter로 받는다.
	//이에 따른 처리결과가 return된다.
	@Override
	public boolean request(String uri){
		return jpicDriverManager_.request(uri);
	}
	//요청된 정보를 JPIC 어플리케이션 객채의 reference를 이용하여 전달이 된다.
	@Override
	public void onResponse(String uri, Document xmlDocument)
	{
		// Passes the response to the application unchanged; a null owner makes this throw
		// NullPointerException.
		owner_.onResponse(uri, xmlDocument);
	}
	
	//JPIC 어플리케이션이 자신에 대한 모든 드라이버의 리스트를 보여주기 위해 해당 메소드를 이용한다.
	//JPIC SDK-API 클래스가 인스톨된 모든 JPIC 드라이버의 리스트를 return한다.
	@Override
	public Set<String> getLoadedDriverList(){
		// Returns the manager's key set, which holds every installed domain whether loaded or not,
		// as a live view of its map.
		return jpicDriverManager_.getLoadedDriverList();
	}
	
	//해당 클래스가 지닌 JPIC 드라이버 목록중 하나 또는 전체를 parameter로 받는다.
	//도메인값에는 드라이버의 도메인명을 넘겨주고, 만약 전체에 대해 설정하고자 한다면 domain값을 'all' 로 설정한다.
	//해당 드라이버의 정보를 설정한다. 
	@Override
	public void setCaching(boolean isCachingOn, String domain){
		// With domain "all" only drivers already loaded change; a single domain is loaded first if
		// needed.
		jpicDriverManager_.setCaching(isCachingOn, domain);
	}
	//캐시의 최대 크기를 설정한다.
	//설정된 캐시 최대 크기는 드라이버가 응답데이터를 로컬에 저장할 수 있는 데이터의 총용량을 말한다.
	@Override
	public void setCacheSize(int size, String domain){
		jpicDriverManager_.setCacheSize(size, domain);
	}
	//캐시 사이즈를 확인한다.
	@Override
	public int getCacheSize(String domain){
		// Gives -1 when the driver is not loaded; this call never loads it.
		return jpicDriverManager_.getCacheSize(domain);
	}
	
	//캐시의 유효 시간을 설정한다. 
	//매개변수로 받은 값에 따라 드라이버가 응답데이터를 로컬에 저장할 수 있는 유효시간을 정의한다.
	@Override
	public void setCacheValidTime(long timeout, String domain){
		jpicDriverManager_.setCacheValidTime(timeout,domain);
	}
	
	//캐시의 유효 시간을 확인한다.
	@Override
	public long getCacheValidTime(String domain){
		return jpicDriverManager_.getCacheValidTime(domain);
	}
	
	//매개변수로 받은 드라이버의 이름에 해당하는 캐싱 정책을 확인한다.
	@Override
	public boolean isCachingOn(String domain){
		// The argument is looked up as a domain name, not a jar name; false also means not loaded.
		return jpicDriverManager_.isCachingOn(domain);
	}
	

	
	//JPIC SDK - API 클래스가 지닌 JPIC 드라이버 리스트에서 드라이버를 메모리에 불러온다.
	//도메인을 바탕으로 로드가 가능하다.
	//로드가 성공했을 경우 true를 반환한다.
	@Override
	public boolean loadDriver(String domain){
		return jpicDriverManager_.loadDriver(domain);
	}
	
	//JPIC SDK - API 클래스가 지닌 JPIC 드라이버 리스트에서 드라이버를 언로드한다.
	//도메인을 바탕으로 언로드가 가능하다.
	//언로드가 성공했을 경우 true를 반환한다.
	 @Override
	 public boolean unloadDriver(String domain){
		 return jpicDriverManager_.unloadDriver(domain);
	 }
	 
	 //JPIC 어플리케이션 오너를 설정한다. 
	 @Override
	 public void setOwner(AlmeVikInterface owner) {
		 owner_ = owner;
	 }
	 
		//자신의 JPIC 어플리케이션 오너를 return한다.
		@Override
		public AlmeVikInterface getOwner() {
		 return owner_;
		}

}
