/*
 * Lists one book's chapters with thumbnails above an ad banner, and opens the chosen chapter.
 * onCreate takes the book number from the intent. Each onResume rebuilds the ListBean list from
 * GlobalVar.contents and drawable names, and binds it through listAdapter. Tapping a row starts
 * ContentActivity with the book and the 1-based chapter. The banner uses the same AdFit-then-AdMob
 * fallback as ContentActivity.
 */
package com.fenvorix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.kakao.adfit.ads.ba.BannerAdView;

import java.util.ArrayList;

public class ListActivity extends Activity
{
	protected int book = 1;
	protected ArrayList<ListBean> listItems;

	LinearLayout layout;
	public AdView adView;
	public BannerAdView AdViewFit;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);

		Intent it = getIntent();
		// getExtras() must be non-null; book is 1-based and indexes GlobalVar.contents.
		book = it.getExtras().getInt("book", 1);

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
		// The list and adapter are rebuilt from scratch on every resume.
		initScreen();
		AdViewFit.resume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		AdViewFit.destroy();
		adView.destroy();
	}


	protected void initScreen()
	{
		String pkgName = getPackageName();

		ListView listView = (ListView) findViewById(R.id.listContents);
		listItems = new ArrayList<ListBean>();

		// One row per title; a book outside 1 to contents.length throws
		// ArrayIndexOutOfBoundsException.
		int size = GlobalVar.contents[book-1].length;
		for (int i=0; i<size; i++) 
		{
			String title = GlobalVar.contents[book-1][i]; 
			// For book 2, the first row looks up "i2_01". A missing drawable gives id 0, which
			// getView shows as no image.
			String strImgName = "i"+book+"_"+String.format("%02d", (i+1));
			int iconId = getResources().getIdentifier(strImgName, "drawable", pkgName);
			listItems.add(new ListBean(title, iconId));

		}

		listAdapter adapter = new listAdapter(this, listItems);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				try {
					Intent it = new Intent(ListActivity.this, ContentActivity.class);
					it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					it.putExtra("book", book);
					// List positions are 0-based and chapters 1-based, so row 0 opens chapter 1.
					it.putExtra("chapter", position+1);
					
					startActivity(it);
				} catch (Exception e) {

				}
			}

		});
	}// - initScreen()


	/**
	 * Static nested adapter that keeps the list it is given by reference, so changes to that list
	 * show up on the next getView.
	 */
	protected static class listAdapter extends BaseAdapter 
	{
		protected Context context;
		protected LayoutInflater inflater;
		protected ArrayList<ListBean> listItems;

		protected listAdapter(Context c, ArrayList<ListBean> listItems) {

			context = c;
			inflater = LayoutInflater.from(c);
			this.listItems = listItems;
		}

		@Override
		public int getCount() {

			// A null list shows as an empty list rather than failing.
			return listItems != null ? listItems.size() : 0;
		}

		@Override
		public Object getItem(int position) {

			// Returns the position itself, not the ListBean; getView reads listItems directly.
			return position;
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// A recycled convertView is reused, so the background, title and image below are set
			// for every position.
			if (convertView == null)
				convertView = inflater.inflate(R.layout.list_row, null);

			LinearLayout listRowLay = (LinearLayout)convertView.findViewById(R.id.listRowLay);
			// Even positions get the first color and odd positions the second, so rows alternate.
			if(position%2==0) {
				listRowLay.setBackgroundColor(Color.parseColor("#eeeeeeee"));
			} else {
				listRowLay.setBackgroundColor(Color.parseColor("#ffffffff"));
			}
			
			TextView listRowTitle = (TextView) convertView.findViewById(R.id.listRowTitle);
			listRowTitle.setText( listItems.get(position).title );
			
			ImageView listRowThumbnail = (ImageView) convertView.findViewById(R.id.listRowThumbnail);
			try {
				// With id 0 the image is cleared, so a recycled row keeps no other chapter's
				// thumbnail.
				if(listItems.get(position).idThumbnail!=0) {
					listRowThumbnail.setImageResource( listItems.get(position).idThumbnail );
				} else {
					listRowThumbnail.setImageResource(0);
				}
			} catch(Exception e) {
			}
			return convertView;
		}
	}


	/**
	 * Non-static inner class, so each instance holds a reference to its ListActivity. idThumbnail
	 * is 0 when no drawable matched.
	 */
	class ListBean {

		String title;
		int idThumbnail;

		public ListBean(String title, int idThumbnail) {

			this.title = title;
			this.idThumbnail = idThumbnail;
		}
	}
	
	/**
	 * Same banner setup as ContentActivity, in ly_adview_list. AdMob is loaded only after AdFit
	 * reports failure.
	 */
	protected void initAd() {
		layout = (LinearLayout) findViewById(R.id.ly_adview_list);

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

				// Clearing first leaves the AdMob view as the only child in place of AdFit.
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

		layout.removeAllViews();
		layout.addView(AdViewFit);
	}
	
}
