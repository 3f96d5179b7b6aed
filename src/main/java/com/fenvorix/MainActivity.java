/*
 * Main menu screen that opens a book list and fills its ad slot. Book buttons call btnBook, which
 * turns the clicked view's id into a book number from 1 to 5 and starts ListActivity with that
 * number in the "book" extra. Books 3 to 5 open only while isOpenBook is true. initAd, run from
 * onCreate, loads an AdMob interstitial and puts an AdFit banner in ly_adview, switching to an
 * AdMob banner if AdFit fails. The lifecycle methods pass pause, resume and destroy on to the
 * banners, so they rely on initAd having already run.
 */
package com.fenvorix;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.kakao.adfit.ads.ba.BannerAdView;

public class MainActivity extends Activity
{
	/**
	 * AdFit banner placed in ly_adview first; onAdLoaded and onAdFailed decide whether it stays.
	 */
	public BannerAdView AdViewFit;

	public AdView adView;
	/**
	 * Static, so the interstitial is held by the class rather than the activity; each initAd call
	 * replaces it with a new one.
	 */
	public static InterstitialAd interstitial; //admob 전면광고


	Show_MySharePreferences share_pre;

	ImageView bt_book3, bt_book4, bt_book5;
	LinearLayout layout;

	/**
	 * Gates books 3 to 5 in btnBook; onCreate sets it to true and nothing here sets it back to
	 * false.
	 */
	boolean isOpenBook = true;
	int book_num = 0;
	/**
	 * showMsg compares the new text with this to decide whether a new Toast must be built.
	 */
	String before = "";
	Toast t ;

	private static final int MSG_SURFACE_CREATED = 1;
	private Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			return msg.what == MSG_SURFACE_CREATED;
		}
	});

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		share_pre = new Show_MySharePreferences(getApplicationContext());

		bt_book3 = (ImageView) findViewById(R.id.bt_book3);
		bt_book4 = (ImageView) findViewById(R.id.bt_book4);
		bt_book5 = (ImageView) findViewById(R.id.bt_book5);

		isOpenBook = true;

		initAd(); // 광고 초기화
	}
	
	/**
	 * Builds a new long toast only when the text differs from before; otherwise it shows the Toast
	 * already held in t again.
	 */
	private void showMsg(String msg) 
	{
		if (!before.equals(msg)) {
			t = Toast.makeText(this, msg, Toast.LENGTH_LONG);
		}
		t.show();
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
	}

	@Override
	public void onDestroy() { // 광고 리소스 반환.
		super.onDestroy();
		AdViewFit.destroy();
		// adView is created in initAd even when AdFit loads, so both banners exist here after
		// onCreate.
		adView.destroy();
	}
	
	/**
	 * Click handler for the book buttons. Any id other than bt_book2 to bt_book5 falls through to
	 * book 1. For example, a tap on bt_book4 gives sel_book 4, which opens ListActivity with
	 * book=4 only if isOpenBook is true.
	 */
	public void btnBook(View view)
	{
		int sel_book = 1;
		
		if(view.getId()==R.id.bt_book2)
			sel_book = 2;
		if(view.getId()==R.id.bt_book3)
			sel_book = 3;
		if(view.getId()==R.id.bt_book4)
			sel_book = 4;
		if(view.getId()==R.id.bt_book5)
			sel_book = 5;
		
		if(sel_book==1 || sel_book==2)
		{
			try
			{
				Intent mIntent = new Intent(this, ListActivity.class);
				// CLEAR_TOP finishes any activities above an existing ListActivity in the task, so
				// repeated taps do not pile up list screens.
				mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				mIntent.putExtra("book", sel_book);

				startActivity(mIntent);
			}
			catch (Exception e)
			{
			}
		}
		else if(sel_book==3)
		{
			// When isOpenBook is false, a tap on books 3 to 5 does nothing.
			if(isOpenBook)
			{
				try
				{
					Intent mIntent = new Intent(this, ListActivity.class);
					mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					mIntent.putExtra("book", sel_book);

					startActivity(mIntent);
				}
				catch (Exception e)
				{
				}
			}
		}
		else if(sel_book==4)
		{

			if(isOpenBook)
			{
				try
				{
					Intent mIntent = new Intent(this, ListActivity.class);
					mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					mIntent.putExtra("book", sel_book);

					startActivity(mIntent);
				}
				catch (Exception e)
				{
				}
			}
		}
		else if(sel_book==5)
		{
			if(isOpenBook)
			{
				try
				{
					Intent mIntent = new Intent(this, ListActivity.class);
					mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					mIntent.putExtra("book", sel_book);

					startActivity(mIntent);
				}
				catch (Exception e)
				{
				}
			}
		}
	}
	
	/**
	 * Opens the store page in whatever app handles ACTION_VIEW; any exception, such as no app
	 * being able to handle it, is swallowed.
	 */
	public void btnLink(View view)
	{
		try
		{
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
				startActivity(intent);		
		}
		catch (Exception e)
		{
		}
	}
	protected void initAd()
	{
		// The SDK is initialized before the first load request below.
		MobileAds.initialize(this, getString(R.string.admob_app_id));
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getString(R.string.admob_initial));
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.setAdListener(new AdListener() {

			@Override
			public void onAdClosed() {
				// Requests a new interstitial as soon as the shown one closes, so the next show
				// has one ready.
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitial.loadAd(adRequest);
			}

		});
		interstitial.loadAd(adRequest);

		// ly_adview holds one banner at a time; each switch calls removeAllViews before addView.
		layout = (LinearLayout)findViewById(R.id.ly_adview);
		adView = new AdView(this);
		adView.setAdUnitId(getString(R.string.admob_banner));
		adView.setAdSize(AdSize.BANNER);

		AdViewFit = new BannerAdView(this);
		AdViewFit.setAdListener(new com.kakao.adfit.ads.AdListener() {

			@Override
			public void onAdLoaded() {
				// AdFit filled the slot, so the AdMob banner is hidden.
				adView.setVisibility(View.GONE);
				AdViewFit.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAdFailed(int errorCode) {
				System.out.println("에러 내용 : " + errorCode);
				adView.setAdListener(new AdListener() {
					public void onAdLoaded(int errorCode) {
						System.out.println("광고 에러 코드      :                " + errorCode);
						AdViewFit.setVisibility(View.GONE);
					}

				});
				adView.setAdListener(new AdListener() {
					@Override
					public void onAdFailedToLoad(int errorCode) {
						System.out.println("광고 에러 코드      :                " + errorCode);
					}
				});
				// Fallback path: the AdMob banner is made visible, loaded, and put into the layout
				// in place of the AdFit view.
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
		// The load is started before the view is added; the listener above then keeps it or
		// replaces it.
		AdViewFit.loadAd();//새로운 광고를 로드.
		layout.removeAllViews();
		layout.addView(AdViewFit);
	}
}
