package QUASALIA;

import org.w3c.dom.Document;

//JPIC SDK 드라이버 오너 인터페이스. JpicApi가 구현하고 드라이버 매니저가 각 드라이버에 전달한다.
public interface JpicDriverOwnerInterface {
	//드라이버가 요청된 정보를 XML 문서로 응답할 때 이 메소드를 호출한다.
	public void onResponse(String uri, Document xmlDocument);
}
