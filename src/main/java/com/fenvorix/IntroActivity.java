/*
 * Shows the intro, starts loading an interstitial, then opens MainActivity and finishes. goNext
 * registers a Rune listener and sends message 1 with GlobalVar.INTRO_TIME. When the listener
 * handles message 1 it calls intentMain, which starts MainActivity, shows the interstitial if it
 * has loaded, and finishes.
 */
package com.fenvorix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class IntroActivity extends Activity {
	
	public InterstitialAd interstitial;
	
	@Override  
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_intro);

		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getString(R.string.admob_initial));
		
		AdRequest adRequest = new AdRequest.Builder().build();

		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
			}
		});
		
		interstitial.loadAd(adRequest);
		
		// Loading starts before goNext, so the ad has the intro time to get ready before
		// intentMain checks it.
		goNext();
	}
	
	protected void goNext() {

		Rune.setOnHandlerListener(new Rune.HandlerListener() {

			@Override
			public void onHandleMessage(Message msg) {

				if (msg.what == 1) {
					intentMain();
				}
			}

		});
		Rune.sendHandlerMessage(1, GlobalVar.INTRO_TIME);
	}

	protected void intentMain() {

		// A failed start is caught and shown as a toast, but the interstitial check and finish
		// below still run.
		try {

			// 다음 액티비티의 인텐트 생성.

			Intent intent = new Intent(IntroActivity.this, MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		} catch (Exception e) {
			Toast.makeText(IntroActivity.this, "일시적인 오류가 발생하였습니다. 다시 실행해주세요.", Toast.LENGTH_SHORT).show();
		}
		
		if(interstitial.isLoaded()){
			interstitial.show();
		}

		// Finishing takes the intro off the back stack.
		finish();
	}

	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onResume() {

		super.onResume();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
