// Stand-in driver: not a real JPIC driver. A real driver fetches JPIC data from its own server,
// which can't be had here; this one answers each request with a document built from its uri.
package JpicDriver;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import QUASALIA.JpicDriverInterface;
import QUASALIA.JpicDriverOwnerInterface;

public class Echo implements JpicDriverInterface {

	private JpicDriverOwnerInterface owner_;
	private boolean isCachingOn_;
	private int cacheSize_;
	private long cacheValidTime_;

	@Override
	public void setOwner(JpicDriverOwnerInterface owner) { owner_ = owner; }
	@Override
	public JpicDriverOwnerInterface getOwner() { return owner_; }

	//요청정보(도메인 다음 부분)를 루트 엘리먼트에 담은 문서를 오너에게 전달한다.
	@Override
	public boolean request(String uri) {
		Document document;
		try {
			document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		} catch (Exception ex) {
			return false;
		}
		Element root = document.createElement("response");
		int slash = uri.indexOf('/');
		root.setTextContent(slash < 0 ? "" : uri.substring(slash + 1));
		document.appendChild(root);
		owner_.onResponse(uri, document);
		return true;
	}

	@Override
	public void setCaching(boolean isCachingOn) { isCachingOn_ = isCachingOn; }
	@Override
	public boolean isCachingOn() { return isCachingOn_; }
	@Override
	public int getCacheSize() { return cacheSize_; }
	@Override
	public void setCacheSize(int size) { cacheSize_ = size; }
	@Override
	public long getCacheValidTime() { return cacheValidTime_; }
	@Override
	public void setCacheValidTime(long timeout) { cacheValidTime_ = timeout; }
}
