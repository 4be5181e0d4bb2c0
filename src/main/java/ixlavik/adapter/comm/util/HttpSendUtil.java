/*
 * Sends one HTTP request through Apache HttpClient and packs the response into a UrlInfoEntity.
 * Overloads that take a method name, form pairs or a string body all reach the six-argument
 * httpSend, which builds a new client for the call, applies the timeout, headers and cookies,
 * executes the request, reads the body and closes the response and the client. Unless a timeout is
 * passed, it is 600000 ms. That method returns null when execution fails or when building the
 * result throws an IOException. The main methods are hand-run drivers that print their results as
 * JSON.
 */
package ixlavik.adapter.comm.util;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CookieStore;
import org.apache.http.client.config.CookieSpecs;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class HttpSendUtil {
    
	/**
	 * Sends three POST requests, each with the body "as" and a custom JSON media type in UTF-8,
	 * and prints each UrlInfoEntity as JSON.
	 */
	public static void main2(String[] args) throws IOException {
		System.out.println("asdasdas");
		UrlInfoEntity uie = null;
				uie = HttpSendUtil.httpSend("http://www.baidu.com",
						"post",
							"as",
							"application/vnd.example.proxy.v1.message+json",
							"UTF-8");
				System.out.println(JSONObject.toJSONString(uie));
				uie = HttpSendUtil.httpSend("http://www.163.com",
						"post",
							"as",
							"application/vnd.example.proxy.v1.message+json",
							"UTF-8");
				System.out.println(JSONObject.toJSONString(uie));
				uie = HttpSendUtil.httpSend("http://www.qq.com",
						"post",
							"as",
							"application/vnd.example.proxy.v1.message+json",
							"UTF-8");
				System.out.println(JSONObject.toJSONString(uie));
	}
	/**
	 * Sends a GET to the first argument, or to the built-in URL when there are no arguments, with
	 * 20 ms as both the connect and the socket timeout.
	 */
	public static void main(String[] args) throws IOException {
				UrlInfoEntity uie;
				uie = HttpSendUtil.httpSend(args.length > 0 ? args[0] : "http://203.0.113.25:90/if1/v2/datatype/json/vehicles/TESTVEH1234567890/events?vehicleIdentifierType=0&q=non-delivered",20);
				System.out.println(JSONObject.toJSONString(uie));
				
	}
	/**
	 * Walks through raw HttpClient use: a GET whose status line and body are printed, then a form
	 * POST sent with a cookie context; each response is closed in a finally block before the
	 * client is closed.
	 */
	public static void main_bak(String[] args) throws IOException {
		// 1.得到客户端实例。 
		CloseableHttpClient httpClient = HttpClients.createDefault();
		
		
		//2.1使用内置的方法创建一个get请求
		HttpGet httpget = new HttpGet("http://www.baidu.com");
		httpget.addHeader(new BasicHeader("", ""));
		httpget.addHeader("","");
		//会话向服务器发送Get请求，并且得到服务器的相应
		CloseableHttpResponse httpResponse =null;
		 httpResponse = httpClient.execute(httpget);
		 try {
	            System.out.println(httpResponse.getStatusLine());
	            HttpEntity entity = httpResponse.getEntity();
	            System.out.println(EntityUtils.toString(entity));
	        } finally {
	        	httpResponse.close();
	        }
		 
		 //利用HttpPost执行POST请求 在构建POST请求包时
		 //集合中的键/值对会被自动的编码为表单编码实体一起传送到服务端
		 HttpPost httpPost = new HttpPost("Http://www.baidu.com");
		 List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		 nvps.add(new BasicNameValuePair("username", "myusername"));
         nvps.add(new BasicNameValuePair("password", "mypassword"));
         
        //第一步，创建了一个RequestConfig.Builder的实例
        RequestConfig.custom()
        //第二步，自定义cookie策略
        .setCookieSpec(CookieSpecs.BEST_MATCH).build();
        
         //第四步，创建cookie存储器填充cookie
         CookieStore cookieStore = new BasicCookieStore();
         // This cookie sits in the store that the context below carries, so it goes out with the
         // POST.
         BasicClientCookie basicClientCookie = new BasicClientCookie("a", "b");
         cookieStore.addCookie(basicClientCookie);
         
         //第五步，创建HttpClientContext，以备执行请求之用
         HttpClientContext context = HttpClientContext.create();
         //第六步，填充context对象
         context.setCookieStore(cookieStore);
         
         //让表单实体包含了一串表单数据nvps
         httpPost.setEntity(new UrlEncodedFormEntity(nvps));
         
         //发送并记录响应
         CloseableHttpResponse httpResponse2 = null;
         // Passing the context makes the client read cookies from, and write cookies to, the
         // cookie store set above.
         httpResponse2=httpClient.execute(httpPost, context);
         try {
             System.out.println(httpResponse2.getStatusLine());
             System.out.println(EntityUtils.toString(httpResponse2.getEntity()));
         } finally {
        	 httpResponse2.close();
         }
         
         
		//关闭会话，释放资源。要对每个会话支持响应句柄
		httpClient.close();
	}

	/**
	 * Sends requestBody as a string entity with the given Content-Type; a null charset falls back
	 * to "utf-8". The method name is mapped through getMethodByString, so GET and PUT are sent as
	 * such and anything else as POST.
	 */
	public static UrlInfoEntity httpSend(String httpUrl,String methodName,String requestBody, String requestContentType,String charset) {
		// 构造请求头
		Header contentType = new BasicHeader("Content-Type", requestContentType);
		
		charset = charset==null?"utf-8":charset; 
		
		// 发送请求并获得响应
		return httpSend(getMethodByString(methodName), httpUrl,
				new StringEntity(requestBody, charset),
				new Header[] { contentType }, null);
	}

	/**
	 * Sends form pairs using a method name, with no extra headers or cookies; the form-pair
	 * overload drops the pairs for get.
	 */
	public static UrlInfoEntity httpSend(String httpMethodStr, String url,
			NameValuePair[] bodys) {
		return httpSend(getMethodByString(httpMethodStr), url, bodys, null, null);
	}
	/**
	 * A plain GET: the empty pair array gives no body, and the timeout stays at the 600000 ms
	 * default.
	 */
	public static UrlInfoEntity httpSend(String url) {
		return httpSend(HttpMethod.get, url, new NameValuePair[0], null, null);
	}
	/**
	 * The given value becomes both the connect and the socket timeout in milliseconds, and no
	 * body, headers or cookies are sent.
	 */
	public static UrlInfoEntity httpSend(String url,int connectTimeout) {
		return httpSend(HttpMethod.get, url, null, null, null,connectTimeout);
	}

	/**
	 * Like the three-argument form, but each given header is also added to the request.
	 */
	public static UrlInfoEntity httpSend(String httpMethodStr, String url,
			NameValuePair[] bodys, Header[] httpHeaders) {
		return httpSend(getMethodByString(httpMethodStr), url, bodys,
				httpHeaders, null);
	}

	/**
	 * Lets the caller pass cookies, which travel in a fresh cookie store for this call only.
	 */
	public static UrlInfoEntity httpSend(String httpMethodStr, String url,
			NameValuePair[] bodys, Header[] httpHeaders, Cookie[] cookies) {
		return httpSend(getMethodByString(httpMethodStr), url, bodys,
				httpHeaders, cookies);
	}
	
	/**
	 * A null or empty name throws IllegalArgumentException. DELETE and any unrecognised name map
	 * to post; GET maps to get and PUT to put. Matching ignores case.
	 */
	private static HttpMethod getMethodByString(String httpMethodStr) {
		if(httpMethodStr == null || "".equals(httpMethodStr)) {
			throw new IllegalArgumentException("Method is Empty");			
		}
		switch(httpMethodStr.toUpperCase()) {
		case "POST":
			return HttpMethod.post;
		case "PUT":
			return HttpMethod.put;
		case "DELETE":
			return HttpMethod.post;
		case "GET":
			return HttpMethod.get;
		}
		return HttpMethod.post;
	}

	private static void check(boolean expression, String message) {
		if (!expression) {
			throw new IllegalArgumentException(message);
		}
	}

	/**
	 * getMethodByString never returns unset; getRequestByMethod's default branch turns it into a
	 * GET.
	 */
	public static enum HttpMethod {
		get,
		post,
		put,
		unset
	}
	/**
	 * Uses 600000 ms, which is ten minutes, as both the connect and the socket timeout.
	 */
	public static UrlInfoEntity httpSend(HttpMethod httpMethod, String url,
			HttpEntity bodyEntity, Header[] httpHeaders, Cookie[] cookies) {
		return httpSend(httpMethod, url, bodyEntity, httpHeaders, cookies,600000);
	}

	/**
	 * 获取url资源数据（可存储cookie信息）
	 * 
	 * @param httpMethod请求方式
	 * @param url
	 * 完整链接
	 * @param bodyEntity
	 * 请求体（可null）
	 * @param httpHeaders
	 * 请求头（可null）
	 * @param cookies
	 * cookie对象（本方法不保存cookie对象，所有每次性cookie噢,需要提供BasicCookieStore在本地来存储,获取请求返回信息自己来解析保存）
	 * @return null:find connect exception or transmission exception/
	 * EntityJsonStr:http返回的结果
	 */
	public static UrlInfoEntity httpSend(HttpMethod httpMethod, String url,
			HttpEntity bodyEntity, Header[] httpHeaders, Cookie[] cookies,int timeout) {
		HttpClientContext context = null;
		CloseableHttpResponse httpResponse = null;
		// 通过url获取资源
		CloseableHttpClient httpClient = HttpClients.createDefault();//获取http请求客户端(自己手动销毁)
	    		
		// The request class comes from the enum: get becomes HttpGet, post becomes HttpPost, put
		// becomes HttpPut, and anything else becomes HttpGet.
		HttpUriRequest httpRequest = getRequestByMethod(httpMethod,url);

        //设置connect和socket连接超时时间
		RequestConfig requestConfig = RequestConfig.custom().setSocketTimeout(timeout)
				.setConnectTimeout(timeout).build();

		((HttpRequestBase) httpRequest).setConfig(requestConfig);//设置参数

		// The cast holds for post and put, whose requests are HttpPost and HttpPut; for get any
		// body is left off.
		if ((bodyEntity != null)&&!HttpMethod.get.equals(httpMethod)) {
			((HttpEntityEnclosingRequestBase) httpRequest)//(HttpPost,HttpPut)赋能设置body
					.setEntity(bodyEntity);
		}
		// addHeader appends rather than replaces, so two headers with the same name are both sent.
		if (httpHeaders != null) {
			//设置请求头
			for (Header httpHeader : httpHeaders) {
				httpRequest.addHeader(httpHeader);
			}
		}
		// The context is created on every call, but a cookie store is set only when cookies are
		// passed.
		context = HttpClientContext.create();//httpClientContext for cookieStore
		if (cookies != null) {
			CookieStore cookieStore = new BasicCookieStore();
			for (Cookie cookie : cookies) {
				cookieStore.addCookie(cookie);
			}
			context.setCookieStore(cookieStore);
			//context用于设置cookie信息
		}

		// The context is non-null at this point, so the request runs with it.
		try {
			if (context == null) {
				httpResponse = httpClient.execute(httpRequest);//Get内容
			} else {
				httpResponse = httpClient.execute(httpRequest, context);//context中包含当前cookie信息,且支持更新
			}

		} catch (ClientProtocolException e) {
			// A protocol or I/O failure is printed and leaves httpResponse null, which makes the
			// method return null below.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// 返回结果
		UrlInfoEntity uie = new UrlInfoEntity();
		try {
			// Returning here still runs the finally block, so the client is closed even when no
			// response arrived.
			if (httpResponse == null) {
				return null;
			}
			// A malformed url throws MalformedURLException, an IOException, which the outer catch
			// turns into a null result.
			uie.setUrl(new URL(url));
			Header[] headers = httpResponse.getAllHeaders();
			// A response without a body (204, 304) has no entity and gives empty content.
			String content = httpResponse.getEntity() == null ? ""
					: inputStream2String(httpResponse.getEntity().getContent());

			// A failure while filling the fields is printed, and the partly filled entity is still
			// returned.
			try {
				uie.setContent(content);
				uie.setContentType(httpResponse.getEntity() == null
						|| httpResponse.getEntity().getContentType() == null ? null
						: httpResponse.getEntity().getContentType().getValue());
				uie.setResponseCode(httpResponse.getStatusLine()
						.getStatusCode());
				uie.setResponseMessage(httpResponse.getStatusLine()
						.getReasonPhrase());
				// Cookies are read from the context's store after execution, so they include any
				// that were passed in.
				if (context.getCookieStore() != null)
					uie.setResponseCookies((context.getCookieStore()
							.getCookies()));
				// Groups the raw header array by name; see getHeaders.
				uie.setResponseHeaders(getHeaders(headers));
			}catch(Exception e) {
				e.printStackTrace();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {//close all stream
			// The content stream is closed before the response and the response before the client;
			// an IOException from any close is printed and not thrown.
			try {
				if (httpResponse != null) {
					if (httpResponse.getEntity() != null)
						httpResponse.getEntity().getContent().close();// 释放http请求
					httpResponse.close();//释放响应
				}
				httpClient.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return uie;
	}

	/**
	 * Form-encodes the pairs into a body and passes it on with the default timeout. A null or
	 * empty array, or the get method, gives no body. If encoding fails, the error is printed and
	 * the request is sent without a body.
	 */
	public static UrlInfoEntity httpSend(HttpMethod httpMethod, String url,
			NameValuePair[] bodys, Header[] httpHeaders, Cookie[] cookies) {
		HttpEntity bodyEntity = null;
		if(bodys != null && bodys.length > 0 && !HttpMethod.get.equals(httpMethod)) {
			List<NameValuePair> nvps = new ArrayList<NameValuePair>();
			for (NameValuePair body : bodys) {
				nvps.add(body);
			}
			try {
				// UrlEncodedFormEntity built from a list alone encodes with HttpClient's default
				// charset, ISO-8859-1.
				bodyEntity = new UrlEncodedFormEntity(nvps);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	
		return httpSend(httpMethod, url, bodyEntity, httpHeaders, cookies);
	}

	/**
	 * Builds a map from header name to values in arrival order; for example, two Set-Cookie
	 * headers give one key with a two-element list. HashMap keys are case-sensitive, so
	 * "Content-Type" and "content-type" become separate entries.
	 */
	private static Map<String, List<String>> getHeaders(Header[] headers) {
		Map<String, List<String>> headerMap = new HashMap<>();
		List<String> valueList = null;
		for (Header header : headers) {
			if (headerMap.get(header.getName()) == null) {
				valueList = new ArrayList<>();
				valueList.add(header.getValue());
				headerMap.put(header.getName(), valueList);
			} else {
				headerMap.get(header.getName()).add(header.getValue());
			}
		}
		return headerMap;
	}

	/**
	 * Reads the stream one byte at a time until -1 and returns the buffer as a String.
	 */
	private static String inputStream2String(InputStream inputStream)
			throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int i = -1;
		while ((i = inputStream.read()) != -1) {
			baos.write(i);
		}
		// ByteArrayOutputStream.toString() decodes with the platform default charset, whatever
		// charset the response declares.
		return baos.toString();
	}

	/**
	 * The default branch covers unset, so every enum value yields a request.
	 */
	private static HttpUriRequest getRequestByMethod(HttpMethod httpMethod,
			String url) {
		HttpUriRequest httpRequest = null;
		switch (httpMethod) {
		case get:
			httpRequest = new HttpGet(url);
			break;
		case post:
			httpRequest = new HttpPost(url);
			break;
		case put:
			httpRequest = new HttpPut(url);
			break;
		default:
			httpRequest = new HttpGet(url);
			break;
		}
		return httpRequest;
	}

	/**
	 * Holds one response: the URL, content, content type, status code and reason, cookies and
	 * grouped headers. toString serialises it through fastjson using its getters. getContentString
	 * calls toString on content, so content must be set before it is used.
	 */
	public static final class UrlInfoEntity {
		private URL url;// return_url
		private Object content;// return_content
		private String contentType;// set_content_type
		private int responseCode;// text_code
		private String responseMessage;// text_message
		@SuppressWarnings("rawtypes")
		private List<Cookie>responseCookies;
		private Map<String, List<String>> responseHeaders;// response_headers
		private HashMap mapHeaders;

		public URL getUrl() {
			return url;
		}
		public String getContentString() {
			return content.toString();
		}

		public void setUrl(URL url) {
			this.url = url;
		}

		public Object getContent() {
			return content;
		}

		public void setContent(Object content) {
			this.content = content;
		}

		public String getContentType() {
			return contentType;
		}

		public void setContentType(String contentType) {
			this.contentType = contentType;
		}

		public int getResponseCode() {
			return responseCode;
		}

		public void setResponseCode(int responseCode) {
			this.responseCode = responseCode;
		}

		public String getResponseMessage() {
			return responseMessage;
		}

		public void setResponseMessage(String responseMessage) {
			this.responseMessage = responseMessage;
		}

		public Map<String, List<String>> getResponseHeaders() {
			return responseHeaders;
		}

		public void setResponseHeaders(Map<String, List<String>> responseHeaders) {
			this.responseHeaders = responseHeaders;
		}

		public HashMap getMapHeaders() {
			return mapHeaders;
		}

		public void setMapHeaders(HashMap mapHeaders) {
			this.mapHeaders = mapHeaders;
		}

		public List<Cookie> getResponseCookies() {
			return responseCookies;
		}

		public void setResponseCookies(List<Cookie> responseCookies) {
			this.responseCookies = responseCookies;
		}

		@Override
		public String toString() {
			return JSONObject.toJSONString(this);
		}

	}
}
