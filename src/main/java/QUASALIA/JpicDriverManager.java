package QUASALIA;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

//JPIC SDK 드라이버는 {@link JpicDriverInterface} 인스턴스를 구현한다.
//JPIC SDK 라이브러리와 애플리케이션에서 다이나믹하게 JPIC SDK 드라이버를 연동할수 있도록 JPIC SDK 드라이버 매니저 클래스를 제공한다.
public class JpicDriverManager{
	
	//JPIC Driver(도메인명, 클래스의 레퍼런스) 값을 HASH MAP형태로 관리, 로드되지 않은 드라이버는 null
	private Map<String, JpicDriverInterface> driverMap_; 
	//도메인명을 드라이버(jar/클래스) 이름과 매칭시키는 매핑 테이블
	private Map<String, String> driverNameMap_;
	//JPIC SDK 라이브러리와 JPIC SDK 드라이버간의 데이터 정보 공유를 위한 드라이버 오너 레퍼런스 
	private JpicDriverOwnerInterface owner_;
	//setCaching() 메소드에서 all을 설정한 경우 모든 도메인에대해 설정값을 넣어주기 위한 테이블. 
	//인덱스 문자열("0", "1", ...)을 키로 도메인명을 보관한다.
	private Map<String, String> domainList_;
	
	
	//드라이버 리스트를 갱신하고 
	//드라이버의 다양한 메소드를 각 도메인별로 제어한다.
	public JpicDriverManager(JpicDriverOwnerInterface owner) {
		setOwner(owner);
		driverMap_ = new HashMap<String, JpicDriverInterface>();
		driverNameMap_ = new HashMap<String, String>();
		domainList_ = new HashMap<String, String>();
		refreshDriverList();
	}
	
	//JPIC URI(도메인명/요청정보)을 parameter로 받아 해당하는 드라이버의 도메인명을 추출하고 해당 드라이버의 reference를 이용하여
	//이에 대한 요청메소드를 호출한다. 만약 이 드라이버가 loading되지 않았을시 loading을 한다.
	public boolean request(String uri){
		// The domain is the text before the first '/': "abc/list" gives "abc". A uri without '/'
		// is taken whole as the domain.
		String[] urlPath = uri.split("/");
		String domain = urlPath[0];
		// driver 설치 안됨
		if ( !driverMap_.keySet().contains(domain) ) return false;
		// A key with a null value means installed but not yet loaded.
		JpicDriverInterface driver = driverMap_.get(domain);
		// Driver Loading
		if(driver == null){
			if(!loadDriver(domain))
				System.out.println( "loadDriver 실패");
			else
				driver = driverMap_.get(domain);
			driverMap_.put(domain, driver);			
		}
		if(driver == null) return false;
		return driver.request(uri);
	}
	
	//JPIC 드라이버를 로딩하는 함수. 
	//return값은 로드가 성공했을 경우 true를 실패했을 경우 false를 반환한다.
	public boolean loadDriver(String domain){
		// driver 설치안됨
		if ( !driverMap_.keySet().contains(domain) ) return false;
		// A driver that is already loaded is kept as it is and not loaded a second time.
		if(driverMap_.get(domain) != null) return true;
		try{
			String currentPath;
			String jpicDriverPath;
			currentPath = new java.io.File("").getCanonicalPath();	
			// The jar is looked up in the folder that refreshDriverList reads (/mnt/sdcard/JpicDriver
			// when the working directory is the root "/", else bin/JpicDriver below it) and named by
			// driverNameMap_. A domain mapped to "Foo" gives .../bin/JpicDriver/Foo.jar.
			if(currentPath.compareTo("/") == 0)
				jpicDriverPath = currentPath +"mnt/sdcard/JpicDriver/";
			else
				jpicDriverPath = currentPath +"/bin/JpicDriver/";
				
			File jpicDriverFile = new File(jpicDriverPath+driverNameMap_.get(domain)+".jar");
			URL classURL = new URL("jar:"+jpicDriverFile.toURI().toURL()+"!/");
			URLClassLoader classLoader = new URLClassLoader(new URL[]{classURL});
			// The driver class must be JpicDriver.<jar name> with a public no-argument
			// constructor.
			Class<?> cls = classLoader.loadClass("JpicDriver."+driverNameMap_.get(domain));
			Object object = cls.newInstance();
			if(!(object instanceof JpicDriverInterface))
				return false;
			JpicDriverInterface driver = (JpicDriverInterface)object;
			//bind driver with driver owner
			driver.setOwner(this.owner_);
			//put new JPIC driver into driver list
			driverMap_.put(domain, driver);
		}catch(Exception ex){
			// Any failure, such as a missing jar, class or constructor, leaves the entry null, so
			// a later call can try again.
			return false;
		}
		return true;
	}
	//JPIC 드라이버를 unloading하는 함수.
	//return값은 언로드가 성공했을 경우 true를 실패했을 경우 false를 반환한다. 
	public boolean unloadDriver(String domain){
		if ( !driverMap_.keySet().contains(domain) ) return false;
		if(driverMap_.get(domain) == null) return true;
		else{
			// The key stays with a null value, so the domain is still installed and can be loaded
			// again.
			driverMap_.put(domain, null);
		}
		System.gc();
		return true;
	}
	
	public boolean unloadAllDriver(){
		// This removes the domains as well, so request and loadDriver return false for all of them
		// until refreshDriverList runs. domainList_ and driverNameMap_ are not cleared.
		driverMap_.clear();
		System.gc();
		return true;
	}
	public void setOwner(JpicDriverOwnerInterface owner){ owner_ = owner; }
	public JpicDriverOwnerInterface getOwner(){ return owner_; }
	public Set<String> getLoadedDriverList(){ return driverMap_.keySet(); }
	
	/*
	 * JpicDriverList 초기화
	 * JpicDriver 폴더의 jar 파일마다 Info 클래스를 읽어 도메인명을 얻고 드라이버 리스트에 보관
	 * */
	public void refreshDriverList(){
		int driverNumber = 0;
		
		String currentPath;
		String jpicDriverPath;
		try{
		currentPath = new java.io.File("").getCanonicalPath();
		}catch(Exception e){
			System.out.println(e.toString());
			return;
		}
		File jpicDriverFolder;
		
		// When the working directory is the root "/", the folder is /mnt/sdcard/JpicDriver;
		// otherwise it is bin/JpicDriver below it.
		if(currentPath.compareTo("/") == 0){
		jpicDriverPath = currentPath +"mnt/sdcard/JpicDriver";
		jpicDriverFolder = new File(jpicDriverPath);
		}
		else{
		jpicDriverPath = currentPath +"/bin/JpicDriver";
		jpicDriverFolder = new File(jpicDriverPath);
		}
		if (!jpicDriverFolder.isDirectory()){
			System.out.println("JpicDriver 폴더가 존재하지 않습니다.");
			// A missing folder ends the whole process with status 1.
			System.exit(1);
		}
		
		// for each file in driver directory
		for (File file : jpicDriverFolder.listFiles()) {
			// "Foo.jar" splits to [Foo, jar]. "Foo.v2.jar" gives [Foo, v2, jar] and is skipped
			// because part 1 is not "jar".
			String[] fileName = file.getName().split("\\.");
			System.out.println(file.getName() + " size: " + fileName.length);
			
			if(file.isFile() && fileName.length >= 2 && fileName[1].compareTo("jar") == 0){	
				String driverName = fileName[0];	
				try{
					URL classURL = new URL("jar:"+file.toURI().toURL()+"!/");
					URLClassLoader classLoader = new URLClassLoader(new URL[]{classURL});
					// Each jar must hold JpicDriver.<name>Info, and its toString() is taken as the
					// domain name.
					Class<?> cls = classLoader.loadClass("JpicDriver."+driverName+"Info");
					Object object = cls.newInstance();
					// driverNumber grows only after a successful read, so the keys stay "0".."n-1"
					// with no gaps, which the 'all' loop in setCaching needs. When two jars give
					// the same domain, the list gets two entries and the later jar wins in both
					// maps.
					domainList_.put(driverNumber++ +"", object.toString());
					driverMap_.put(object.toString(), null);
					driverNameMap_.put(object.toString(), driverName);
					// The loader served only to read the Info class; the driver gets its own in loadDriver.
					classLoader.close();
				}
				catch(Exception ex){
					System.out.println("refreshDriverList() Exception");
				}
			}
		}
	}
	//드라이버의 캐싱 여부를 설정하는 함수이다. 
	//JPIC SDK 라이브러리 드라이버 중 하나 또는 전체를 parameter로 받는다.
	//도메인값에는 드라이버의 도메인명을 넘겨주고, 만약 전체에 대해 설정하고자 한다면 domain값을 'all' 로 설정한다.
	//'all'의 경우 로드된 드라이버에만 설정된다.
	public void setCaching(boolean isCachingOn, String domain){ 
		if(domain.compareTo("all") == 0){
			// Walks the index keys written by refreshDriverList. Unloaded drivers are skipped
			// here, not loaded.
			for(int i=0; i< domainList_.size(); i++){
				String listedDomain = this.domainList_.get(i+"");
				JpicDriverInterface driver = driverMap_.get(listedDomain);
				if(driver == null) continue;
				driver.setCaching(isCachingOn);
			}
			return;
		}
		JpicDriverInterface driver = driverMap_.get(domain);
		// Driver Loading
		if(driver == null){
			// A single domain is loaded on demand, unlike the 'all' case.
			if(!loadDriver(domain)){
				System.out.println( domain +" : 캐시설정을 위한 드라이버를 로드할 수 없습니다.");
				return;
			}
			driver = driverMap_.get(domain);			
		}
		
		driver.setCaching(isCachingOn);
	}
	
	//드라이버의 캐싱 설정 여부를 판별한다. 
	//도메인값에는 드라이버의 도메인명을 넘겨준다.
	//해당 드라이버의 캐싱 설정 여부를 리턴하며, 드라이버가 로드되지 않았으면 false를 리턴한다.
	public boolean isCachingOn(String domain){ 
		JpicDriverInterface driver = driverMap_.get(domain);
		// The getters never load a driver. An unloaded or unknown domain gives false here and -1
		// from the size and valid-time getters, so -1 is not a real setting.
		if(driver == null){
			System.out.println( domain +" : 캐시 정보를 확인할 드라이버가 로드되지 않았습니다.");
			return false;
		}
		else
			return driver.isCachingOn();
	}
	//유효시간을 설정하는 방법
	public void setCacheValidTime(long timeout, String domain){ 
		JpicDriverInterface driver = driverMap_.get(domain);
		// Driver Loading
		if(driver == null){
			if(!loadDriver(domain)){
				System.out.println( domain +" : 캐시유효시간설정을 위한 드라이버를 로드할 수 없습니다.");
				return;
			}
			driver = driverMap_.get(domain);			
		}
		
		driver.setCacheValidTime(timeout);
	}
	//유효시간을 확인하는 방법, 드라이버가 로드되지 않았으면 -1
	public long getCacheValidTime(String domain){ 
		JpicDriverInterface driver = driverMap_.get(domain);
		if(driver == null){
			
			System.out.println( domain +" : 캐시유효시간정보를 확인할 드라이버가 로드되지 않았습니다.");
			return -1;
			
		}
		
		return driver.getCacheValidTime();
	}
	//지정 사이즈를 설정하는 방법
	public void setCacheSize(int size, String domain){ 
		JpicDriverInterface driver = driverMap_.get(domain);
		// Driver Loading
		if(driver == null){
			if(!loadDriver(domain)){
				System.out.println( domain +" : 캐시크기설정을 위한 드라이버를 로드할 수 없습니다.");
				return;
			}
			driver = driverMap_.get(domain);			
		}
		
		driver.setCacheSize(size);
	}
	//캐시 크기를 확인한다, 드라이버가 로드되지 않았으면 -1
	public int getCacheSize(String domain){ 
		JpicDriverInterface driver = driverMap_.get(domain);
		if(driver == null){
			System.out.println( domain +" : 캐시크기를 확인할 드라이버가 로드되지 않았습니다.");
			return -1;
		}
		
		return driver.getCacheSize();
	}
	
}
