/*
 * An Activity that turns game calls into ad displays through MetaAdApi, using ad ids read from
 * string resources. onCreate stores this instance in _SDK and _Activity, so ExitGame and the
 * rewarded-video callback depend on onCreate having run first. Each show method skips the ad when
 * its id resource is empty, otherwise parses it as an int and passes it to showInterstitialAd or
 * showVideoAd with a callback that mostly just logs. Only the rewarded video's onAdReward reports
 * back, by calling videoFinish(1).
 */
package com.bg.game;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.IAdCallback;

public class SDK extends Activity{
	String TAG = "AD";

	Activity _Activity;

	SDK _SDK;

	/**
	 * 启动游戏时，调用此函数
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Both fields point at this same instance and stay null until onCreate runs, so ExitGame
		// or a reward callback arriving earlier would hit a NullPointerException.
		_SDK = this;
		_Activity = this;
	}

	/**
	 * 隐私政策同意后调用，初始化视频和插屏广告
	 */
	public void YinSiCallback() {
		System.out.println("YinSiCallback call");
		// InitVideo has an empty body, so only InitChaPing does anything here, and only when
		// chapingId is non-empty.
		InitVideo();
		InitChaPing();
	}
	
	/**
	 * 显示插屏广告
	 */
	public void ShowChaPing() {
		Show233ChaPing();
	}
	 
    /**
     * 关闭游戏
     */
    public void OverGame()
    {
	      // killProcess ends the whole app process at once, without finishing the activity or
	      // running its remaining lifecycle callbacks.
	      android.os.Process.killProcess(android.os.Process.myPid());
    }
    
    /**
     * 退出游戏调用
     */
    public void ExitGame() {
        System.out.println("SDK ExitGame");
        // The posted Runnable has an empty body, so ExitGame in effect only prints its log line.
        _Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

             
            }
        });
    }

   
    /**
	 * 初始化 插屏广告
	 */
	private void InitChaPing()
	{	
		// An empty chapingId turns interstitials off; a non-empty id reaches LoadChaPing, whose
		// body is empty.
		if ("".equals(getString(R.string.chapingId))) {
			 return;
		 }
		LoadChaPing();  
	}
	
    /**
     * 显示233插屏广告
     */
    public void Show233ChaPing()
    {
    	System.out.println("ShowXiTongChaPinggame call ShowChaPing");	
     	  
        //插屏id
    	String idText = getString(R.string.chapingId);
    		// This check must come before the parse below, because Integer.valueOf("") would
    		// throw.
    		if ("".equals(idText)) {
    			 return;
    	 }
    	// The resource must hold a plain decimal integer: "1024" gives 1024, while text such as
    	// "ad1" throws NumberFormatException and aborts the call.
    	final int chaping_id =  Integer.valueOf(idText);
    	MetaAdApi.get().showInterstitialAd(chaping_id,new IAdCallback(){
			@Override
			public void onAdShow() {
				// 插屏广告显示
		        Log.d("Show233ChaPing ", " onAdShow");
			}
			@Override
			public void onAdShowFailed(int i, String msg) {
				// 插屏广告展示失败
		        Log.d("Show233ChaPing ", " onAdShowFailed" + msg);
			}
			@Override
			public void onAdClick() {
				// 插屏广告点击回调
				Log.d("Show233ChaPing ", " onAdClick");
			}
			@Override
			public void onAdClose() {
				// 插屏广告关闭回调
				Log.d("Show233ChaPing ", " onAdClose");
			}
		});
    }
      
	/**
	 * 初始化视频
	 */
	 private void InitVideo() {
		  
	 }
	  
	/*
	 * 加载视频
	 **/
    private void LoadVideo() {
  	 
    }
     /**
      * 展示视频广告
      */
    public void ShowVideo() {
   	    System.out.println(TAG+" game call video");
   	 
    	String idText = getString(R.string.videoId);
    		if ("".equals(idText)) {
    			 return;
    	 }
    	 int videoId =  Integer.valueOf(idText);
    	 Log.d("MetaAdApi", "videoId---"+videoId);
    	 // The video callback adds onAdClickSkip, onAdReward and an onAdClose(Boolean) overload to
    	 // the plain interstitial callback.
    	 MetaAdApi.get().showVideoAd(videoId,new IAdCallback.IVideoIAdCallback(){
    		 @Override
    		 public void onAdShow() {
     			// 激励广告显示
            Log.d("MetaAdApi", "onAdShow");

    	
     		}
     		@Override
            public void onAdShowFailed(int i, String msg) {
                // 激励广告显示失败
            Log.d("MetaAdApi", "onAdShowFailed： " + msg);
            }
            @Override
            public void onAdClick() {
                // 激励广告点击回调
            Log.d("MetaAdApi", "onAdClick");
            }

            // This no-argument close logs nothing; the Boolean overload below does the logging.
            @Override
            public void onAdClose() {
                // 激励广告关闭回调
            }

            @Override
            public void onAdClickSkip() {
                //激励广告跳过
    			Log.d("MetaAdApi", "onAdClickSkip");
            }

            @Override
            public void onAdReward() {
                //激励广告领取奖励
    			Log.d("MetaAdApi", "onAdReward");
    			// This is the only call to videoFinish, always with type 1; its body here is
    			// empty, so it has no effect unless a subclass overrides it.
    			_SDK.videoFinish(1);
                  
            }

			@Override
			public void onAdClose(Boolean arg0) {
				Log.d("MetaAdApi", "onAdClose");
			}
    	                        
    	 });
  	  
    }
    
    public void ShowQuanPingChaPing() {
    	// The id comes from quanpingchapingId but is shown with showVideoAd, the same call
    	// ShowVideo uses.
    	String idText = getString(R.string.quanpingchapingId);
    		if ("".equals(idText)) {
    			 return;
    	 }
    	 int quanpingvideoId =  Integer.valueOf(idText);
		Log.d("MetaAdApi_full", "quanpingvideoId---"+quanpingvideoId);
		MetaAdApi.get().showVideoAd(quanpingvideoId,new IAdCallback.IVideoIAdCallback(){
			@Override
			public void onAdShow() {
				 // 激励广告显示
       Log.d("MetaAdApi_full", "onAdShow");
	
				 }
				 @Override
	         public void onAdShowFailed(int i, String msg) {
	             // 激励广告显示失败
	         Log.d("MetaAdApi_full", "onAdShowFailed： " + msg);
	
	         }
	         @Override
	         public void onAdClick() {
	             // 激励广告点击回调
	         Log.d("MetaAdApi_full", "onAdClick");
	         }

	         @Override
	         public void onAdClose() {
	             // 激励广告关闭回调
	         }

	         @Override
	         public void onAdClickSkip() {
	             //激励广告跳过
				 Log.d("MetaAdApi_full", "onAdClickSkip");
	         }

	         // Unlike ShowVideo, a reward here only logs and never calls videoFinish.
	         @Override
	         public void onAdReward() {
	             //激励广告领取奖励
					 Log.d("MetaAdApi_full", "onAdReward");
               
	         }

				@Override
				public void onAdClose(Boolean arg0) {
					Log.d("MetaAdApi_full", "onAdClose");
				}
		                        
		 });
    }
    
    private void LoadChaPing()
    {
    	
    }
     
    /**
     * 视频播放完成回调
     */
    public void videoFinish(int type)
    {  
   	 
    }
    public void DestroyVideo()
    {
    	
    }
    
     
    public void RealShowVideo()
    {
    	 
    }
     
    public void ShowDaTing()
    {
    }
    
    /**
     * TDEvent and TDGuanQia take their arguments but do nothing with them.
     */
    public void TDEvent(String event)
    { 
    }
     
    public void TDGuanQia(int type,String name) {
		}
}
