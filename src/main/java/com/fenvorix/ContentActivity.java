/*
 * Shows a chapter's pages one image at a time, with an ad banner below. onCreate reads book and
 * chapter from the intent and sets up the banners. Each onResume rebuilds the page list from
 * drawable names and GlobalVar.contentsCount, then setImage draws the page at idxContent.
 * btnAction moves idxContent by one and calls setImage, which ends the activity once the index
 * passes the last page.
 */
package com.fenvorix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.kakao.adfit.ads.ba.BannerAdView;

import java.util.ArrayList;

public class ContentActivity extends Activity 
{
	protected int book = 1;
	protected int chapter = 1;
	
	protected ImageView imgContent;
	protected ArrayList<Integer> imgIDs;
	
	/**
	 * Zero-based index into imgIDs that may equal imgIDs.size(), which setImage treats as past the
	 * last page. It is not reset on resume, so the current page is kept.
	 */
	protected int idxContent = 0;

	LinearLayout layout;
	public AdView adView;
	public BannerAdView AdViewFit;
	
	private static final int MSG_SURFACE_CREATED = 1;
	/**
	 * Created in a field initializer, so it posts to the looper of the thread that builds the
	 * activity. The callback only sees sent messages, not the runnables setImage posts.
	 */
	private Handler handler = new Handler( new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			return msg.what == MSG_SURFACE_CREATED;
		}
		
	} );
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_content);
		
		Intent it = getIntent();
		// getExtras() must be non-null; the default of 1 only covers a missing key.
		book = it.getExtras().getInt("book", 1);
		chapter = it.getExtras().getInt("chapter", 1);
		
		idxContent = 0;
		
		initAd();
		
	}
	
	@Override
	public void onPause() {
		super.onPause();
		AdViewFit.pause();
	}
	
	@Override
	public void onResume() {

		super.onResume();
		AdViewFit.resume();
		
		initScreen();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		AdViewFit.destroy();
		adView.destroy();
	}
	
	protected void initScreen() {
		
		String pkgName = getPackageName();
		
		imgIDs = new ArrayList<Integer>();
		imgContent = (ImageView) findViewById(R.id.imgContent);
		
		// book and chapter are 1-based here, and either one out of range throws
		// ArrayIndexOutOfBoundsException.
		int pageCount = GlobalVar.contentsCount[book-1][chapter-1];
		for(int i=0; i<pageCount; i++) {
			// Book 2, chapter 3, page 1 gives "j2_03_01", with chapter and page padded to two
			// digits.
			String strImgName = "j" + book + "_" + String.format("%02d", chapter) + "_" + String.format("%02d", (i+1));
			int iconId = getResources().getIdentifier(strImgName, "drawable", pkgName);
			// Missing drawables are skipped, so imgIDs may hold fewer entries than pageCount, or
			// none at all.
			if(iconId != 0) imgIDs.add(iconId); 
		}
		
		setImage();
	}
	
	protected void setImage() {

		// With 10 pages found, indexes 0 to 9 show a page, and 10 clears the image and finishes.
		if( imgIDs!=null && idxContent < imgIDs.size() ) {

			handler.post(new Runnable() {
				@Override
				public void run() {
					imgContent.setImageResource( imgIDs.get(idxContent) );
				}
			});
		}

		if( imgIDs!=null && idxContent >= imgIDs.size() ) {

			handler.post(new Runnable() {
				@Override
				public void run() {
					imgContent.setImageResource(0);
				}
			});
 			
 			// MainActivity's shared interstitial is shown only if it has already loaded.
 			if(MainActivity.interstitial.isLoaded()){
    			MainActivity.interstitial.show();
    		}
 			
 			finish();
		}
		
		if(idxContent==0) {
			findViewById(R.id.bt_back).setVisibility(View.INVISIBLE);
		} else {
			findViewById(R.id.bt_back).setVisibility(View.VISIBLE);
		}

		if(idxContent==imgIDs.size()) {
			findViewById(R.id.bt_forward).setVisibility(View.INVISIBLE);
		} else {
			findViewById(R.id.bt_forward).setVisibility(View.VISIBLE);
		}
	}
	
	public void doFinish() {
		finish();
	}
	
	/**
	 * The view id selects the direction. Forward clamps at imgIDs.size(), so one step past the
	 * last page reaches the finishing branch of setImage.
	 */
	public void btnAction(View v) {
		if(v.getId() == R.id.bt_back) {
			idxContent--;
			if(idxContent<0) idxContent = 0;
		}
		if(v.getId() == R.id.bt_forward) {
			idxContent++;
			if(idxContent>=imgIDs.size()) idxContent = imgIDs.size();
		}
		
		setImage();
	}
	
	/**
	 * Tries an AdFit banner first and, if it fails, loads an AdMob banner into the same layout.
	 * Each path clears the layout before adding its view.
	 */
	protected void initAd() {
		layout= (LinearLayout)findViewById(R.id.ly_adview_view);

		//admob
		adView = new AdView(this);
		adView.setAdUnitId(getString(R.string.admob_banner));
		adView.setAdSize(AdSize.BANNER);

		//adfit
		AdViewFit = new BannerAdView(this);
		AdViewFit.setAdListener(new com.kakao.adfit.ads.AdListener() {
			@Override
			public void onAdLoaded() {
				adView.setVisibility(View.GONE);
				AdViewFit.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAdFailed(int kakaoErrorCode) {
				System.out.println("에러 내용 : " + kakaoErrorCode);

				adView.setAdListener(new com.google.android.gms.ads.AdListener() {
					public void onAdLoaded(int admobErrorCode) {
						System.out.println("광고 에러 코드      :                " + admobErrorCode);
						AdViewFit.setVisibility(View.GONE);
					}
				});

				adView.setAdListener(new com.google.android.gms.ads.AdListener() {
					@Override
					public void onAdFailedToLoad(int errorCode) {
						System.out.println("광고 에러 코드      :                " + errorCode);
					}
				});

				AdRequest adRequest = new AdRequest.Builder().build();
				adView.setVisibility(View.VISIBLE);
				adView.loadAd(adRequest);

				layout.removeAllViews();
				layout.addView(adView);
			}

			@Override
			public void onAdClicked() {

			}
		});

		AdViewFit.setClientId(getString(R.string.adfit_banner));
		AdViewFit.setRequestInterval(60);
		AdViewFit.setAdUnitSize("320x50");
		AdViewFit.setVisibility(View.VISIBLE);
		AdViewFit.setVisibility(View.VISIBLE);
		AdViewFit.loadAd();

		// AdFit starts as the layout's only child; onAdFailed replaces it with the AdMob view.
		layout.removeAllViews();
		layout.addView(AdViewFit);
	}
}
