package AlmeVik;

import org.w3c.dom.Document;

//JPIC 어플리케이션 인터페이스. JPIC 어플리케이션이 구현하고 JpicApi의 오너로 전달된다.
public interface AlmeVikInterface {
//드라이버가 요청된 정보를 XML 문서로 응답하면 JpicApi를 통해 이 메소드로 전달된다.
	public void onResponse(String uri, Document xmlDocument);
}
