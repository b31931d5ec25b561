/*
 * Hosts a cocos2d-x game in an Android activity and exposes static entry points that open links,
 * show and post Lobi rankings, and rename the player. onCreate must run first: it stores the
 * instance in a static field, sets up Lobi and signs up an account. Lobi calls are moved onto the
 * UI thread with runOnUiThread. Rename results go back to native code through onMessageBoxResult.
 */
package com.seltenor.SpaceSeven;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.kayac.lobi.sdk.LobiCore;
import com.kayac.lobi.sdk.LobiCoreAPI;
import com.kayac.lobi.sdk.ranking.LobiRanking;
import com.kayac.lobi.sdk.ranking.LobiRankingAPI;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONException;
import org.json.JSONObject;

public class SpaceSeven extends Cocos2dxActivity{
	
	/**
	 * Used by the score and rename logs; the other logs use the tag "Ranking".
	 */
	private static final String TAG = "LobiActivity";
	/**
	 * Set in onCreate and dereferenced by every static helper that uses it, so calling one before
	 * onCreate throws a NullPointerException.
	 */
	private static Cocos2dxActivity me = null;
    /**
     * These static fields keep the last arguments and error text so they outlive the posted
     * Runnable.
     */
    public static String s_score_id;
    public static int s_value;
    public static String s_user_name;
    public static String s_error;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		me = this;
		
		/* Lobiライブラリの初期化*/
		LobiCore.setup(this.getContext());
		/* アカウント登録 */
		LobiCoreAPI.signupWithBaseName("プレイヤー", new LobiCoreAPI.APICallback() {
			@Override
			public void onResult(int error, JSONObject response) {
				// A failed signup is only logged; postScore later checks isSignedIn and drops
				// scores when no account exists.
				if( error != 0 ){
					/* 失敗 */
					Log.d("Ranking","アカウント作成に失敗");
				}else{  	
					/* 成功 */
					Log.d("Ranking","アカウント作成に成功");
				}
			}
		});
	}
	
	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		//  should create stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		return glSurfaceView;
	}

	static {
		// Runs once when the class loads, so the native methods below are bound before any of them
		// can be called.
		System.loadLibrary("cocos2dcpp");
	}
	
	public static void showInter(){
		me.runOnUiThread(new Runnable(){
			public void run(){
				
			}
		});
	}
	
	public static void showWall(){
		me.runOnUiThread(new Runnable(){
			public void run(){
				
			}
		});
	}
	
	public static void launchUrl(String path){
		// Unlike the Lobi helpers, this runs on the caller's thread.
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
		me.startActivity(i);
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		
	}
	
	public static void loginScore(){
		
		
	}
	
	public static void openScore(String score_id){
		me.runOnUiThread(new Runnable(){
			public void run(){
				Log.d("Ranking", "openScore");
				// score_id is not used; this opens Lobi's ranking screen.
				LobiRanking.presentRanking();
			}
		});
	}
	
	public static void postScore(final String score_id,final int value){
		s_score_id = score_id;
		s_value = value;
				
		me.runOnUiThread(new Runnable(){
			public void run(){
		   		// When no account exists, the score is logged and dropped, with no retry.
		   		if( !LobiCore.isSignedIn() ){
		   		// アカウントが作成されていない
		   		Log.e("TAG", "アカウントが作成されていません");
		   		}else{
		   			/* スコア送信 */
		   			LobiRankingAPI.sendRanking(
		   					score_id,
		   					value,
		   				new LobiCoreAPI.APICallback() {
		   					@Override
		   					public void onResult(int error, JSONObject response) {
		   						if(error != 0){
		   							// 失敗
		   							Log.e(TAG, "スコア送信に失敗しました:"+score_id);
		   						}else{
		   							//成功
		   							Log.d(TAG, "スコア送信に成功しました:"+score_id);
		   						}
		   					}
		   				});
		   		}
			}
		});
	}
	 
	 public static void updateUserName(final String user_name){
		 s_user_name = user_name;
		 
		 me.runOnUiThread(new Runnable(){
				public void run(){
					Log.d("Ranking", "UpdateUserName");
					LobiCoreAPI.updateUserName(user_name,
							new LobiCoreAPI.APICallback() {
					            @Override
					            public void onResult(int _error, JSONObject _response) {
					                try {
										// If the response is null this throws before the catch.
										s_error = _response.getString("error");
										
									} catch (JSONException e) {
										// Used when the response has no string under "error".
										s_error = "名前の変更に失敗しました";
									}
					                if (_error != 0) {
					                    // 失敗
					                	Log.e(TAG, "名前の変更に失敗しました");
					                	// The dialog is not cancelable, so only OK closes it and
					                	// reports -1.
					                	new AlertDialog.Builder(SpaceSeven.getContext())
					                    .setTitle("ランキング名の登録")
					                    .setMessage(s_error)
					                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
					                            // ボタンをクリックしたときの処理
					                    		
					                            @Override
					            				public void onClick(DialogInterface dialog, int which) {
					                    			onMessageBoxResult(-1);
					                    		}
					                    })
					                    .setCancelable(false)
					                    .show();
					                } else {
					                    // 成功
					                	Log.d(TAG, "名前の変更に成功しました");
					                	
					                		// Success reports 1 at once, with no dialog.
					                		onMessageBoxResult(1);
					                }
					            }
					       });
				}
		 });
	 }
	 
	 public static native void changeNameSuccess();
	 public static native void changeNameError();
	 /**
	  * Gets 1 after a successful rename and -1 once the error dialog is closed.
	  */
	 public static native void onMessageBoxResult(int cb);
	
}
