/*
 * Calculates points for a food from its fat and kilocalorie values per 100 g, and for a portion
 * when a gram amount is entered, updating the results as the user types. onCreate loads a banner
 * ad, finds the input and result views and attaches a MyWatcher to each input, so any edit reruns
 * the whole calculation from all three fields. The watcher passes the parsed numbers and the
 * alles_da flag through the activity's fields.
 */
package de.cymevo.punkterechner;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.text.DecimalFormat;

public class MainActivity extends Activity {

	private EditText fett;
	private EditText kcal;
	private EditText port;
	private TextView punkte100;
	private TextView punkteGramm;
	private AdView adView;
	private Button button;

	private DecimalFormat df;

	private double dbFett, dbKcal, dbPort, dbPunkte100;
	/**
	 * Every afterTextChanged call sets this before reading it, so the portion step only uses a
	 * dbPunkte100 computed in that same call.
	 */
	private Boolean alles_da;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Create ads
		adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000"); // user
																		// specific
		adView.setAdSize(AdSize.BANNER);

		// Add ads
		TableRow layout = findViewById(R.id.werbung);
		layout.addView(adView);
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("9A9359104C3765CD711AE5DC252093DB")
				.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
				.build();

		adView.loadAd(adRequest);
		fett = findViewById(R.id.edit_fett);
		kcal = findViewById(R.id.edit_kcal);
		port = findViewById(R.id.edit_portion);
		punkte100 = findViewById(R.id.textPunkte100);
		punkteGramm = findViewById(R.id.textPunkteGramm);
		df = new DecimalFormat("0.0");
		button = findViewById(R.id.button1);
		fett.addTextChangedListener(new MyWatcher());
		kcal.addTextChangedListener(new MyWatcher());
		port.addTextChangedListener(new MyWatcher());
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each setText fires the watchers, which clear both results once a required field
				// is empty.
				fett.setText("");
				kcal.setText("");
				port.setText("");
				fett.requestFocus();

			}
		});
		// requestFocus returns whether the field took focus, and select-all is turned on only
		// then; the last request leaves focus on the fat field.
		if (fett.requestFocus()) {
			fett.setSelectAllOnFocus(true);
		}
		if (kcal.requestFocus()) {
			kcal.setSelectAllOnFocus(true);
		}
		if (port.requestFocus()) {
			port.setSelectAllOnFocus(true);
		}
		fett.requestFocus();
	}

	@Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	class MyWatcher implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {
			if ((fett.length() == 0) || (kcal.length() == 0)) {
				punkte100.setText("");
				punkteGramm.setText("");
				alles_da = false;
			}
			else {
				try {
					dbFett = Double.parseDouble(fett.getText().toString());
					dbKcal = Double.parseDouble(kcal.getText().toString());
					// Points per 100 g: fat 10 and kcal 200 give 10*0.11 + 200*0.0165 = 1.1 + 3.3
					// = 4.4.
					dbPunkte100 = dbFett * 0.11 + dbKcal * 0.0165;
					punkte100.setText(df.format(dbPunkte100));
					alles_da = true;
				}
				catch (NumberFormatException e) {
					// Input such as a lone "." fails to parse; alles_da is then false, so the
					// portion result is cleared too.
					punkte100.setText("");
					alles_da = false;
				}
			}

			if ((port.length() != 0) && (alles_da)) {
				try {
					dbPort = Double.parseDouble(port.getText().toString());
					// Scales the per-100 g value to the portion: 4.4 points and 50 g give 4.4 /
					// 100 * 50 = 2.2.
					punkteGramm.setText(df.format(dbPunkte100 / 100 * dbPort));
				}
				catch (NumberFormatException e) {
					punkteGramm.setText("");
				}
			}
			else
			{
				punkteGramm.setText("");
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

	}

}
