/*
 * Settings screen that loads an adaptive banner ad, wires back, privacy, share and rate buttons,
 * and restores and saves a fuel-reminder switch and four spinners. Each spinner shows a fixed
 * decoded option array, starts at an int index read from SharedPreferences with its own default,
 * and writes the chosen position back through PreferenceHelper.saveInt under the same preferences
 * file and key it was read from. A result with request code 101 schedules a deferred action one
 * second later. Leaving with back may reopen SpeedometerActivity, depending on a static flag
 * shared with that class.
 */
package bratanix.info.detailappvahan;

import static app.strings.StringDecoder.decode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.ui.widgets.ActionClickListener;
import app.ui.widgets.DeferredAction;

import app.listeners.ClickActionListener;
import app.listeners.OpenOrBackClickListener;
import app.listeners.LocationOpenBackClickListener;
import app.listeners.ReminderToggleListener;
import app.listeners.ServiceHelper;

import ads.AdRequestHelper;

import prefs.PreferenceHelper;

public class SettingsActivity extends AppCompatActivity {

	public FrameLayout adContainer;
	public AdView adView;

	public Spinner questionCountSpinner;
	public Spinner questionTimeSpinner;
	public Spinner unitSpinner;
	public Spinner maxSpeedSpinner;
	public SwitchCompat fuelReminderSwitch;
	/**
	 * The four option arrays feed the spinners; what is stored is the selected index, not the
	 * text, so reordering or removing entries changes what previously saved values mean.
	 */
	public String questionCountOptions[] = { decode(-108755980262752l), decode(-108768865164640l),
			decode(-108781750066528l), decode(-108794634968416l), decode(-108807519870304l) };
	public String questionTimeOptions[] = { decode(-108820404772192l), decode(-108833289674080l),
			decode(-108846174575968l), decode(-108859059477856l), decode(-108871944379744l) };
	public String unitOptions[] = { decode(-108884829281632l), decode(-108906304118112l) };
	public String maxSpeedOptions[] = { decode(-108923483987296l), decode(-108936368889184l), decode(-108949253791072l),
			decode(-108962138692960l), decode(-108975023594848l), decode(-108987908496736l), decode(-109005088365920l),
			decode(-109022268235104l), decode(-109039448104288l), decode(-109056627973472l), decode(-109073807842656l),
			decode(-109090987711840l), decode(-109108167581024l), decode(-109125347450208l),
			decode(-109142527319392l), decode(-109159707188576l) };

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);

		adContainer = findViewById(R.id.imp_ad_view_container);
		adView = new AdView(this);
		adView.setAdUnitId(getString(R.string.banner));
		AdRequest.Builder adRequestBuilder = AdRequestHelper.createBuilder(adContainer, adView);
		AdRequest adRequest = adRequestBuilder.build();
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = ServiceHelper.getMetrics(display);
		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;
		// Pixel width is converted to density-independent pixels for the adaptive banner size:
		// 1440 px at density 3.5 gives 411 after truncation.
		int adWidth = (int) (widthPixels / density);
		AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
		adView.setAdSize(adSize);
		adView.loadAd(adRequest);

		findViewById(R.id.back_btn).setOnClickListener(new LocationOpenBackClickListener(this, 2));

		findViewById(R.id.privacyoption).setOnClickListener(new OpenOrBackClickListener(this, 3));
		findViewById(R.id.shareapp).setOnClickListener(new ActionClickListener(3, this));
		findViewById(R.id.rateapp).setOnClickListener(new ClickActionListener(this, 2));

		// Fuel reminder switch
		fuelReminderSwitch = findViewById(R.id.fuel_reminder);
		// The switch starts unchecked when the preference has never been written, because false is
		// the default passed to getBoolean.
		fuelReminderSwitch.setChecked(this.getSharedPreferences(decode(-109176887057760l), Context.MODE_PRIVATE)
				.getBoolean(decode(-109206951828832l), false));
		fuelReminderSwitch.setOnCheckedChangeListener(new ReminderToggleListener(this));

		/* start Exam Settings */

		// Exam Questions Spinner data
		questionCountSpinner = findViewById(R.id.exam_no_question_spin);
		ArrayAdapter<String> questionCountSpinnerAdapter = new ArrayAdapter<String>(this, R.layout.spinner_text,
				questionCountOptions);
		questionCountSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		questionCountSpinner.setAdapter(questionCountSpinnerAdapter);
		// Index 2 is used when nothing is saved yet, so the third question-count option is
		// preselected on first run.
		questionCountSpinner.setSelection(this.getSharedPreferences(decode(-108455332552032l), Context.MODE_PRIVATE)
				.getInt(decode(-108485397323104l), 2));

		questionCountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
				// Written back under the same file and key read above, so the next visit restores
				// this position.
				PreferenceHelper.saveInt(position, SettingsActivity.this, decode(-108455332552032l), decode(-108485397323104l));
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}

		});

		// Exam Questions Time Spinner data
		questionTimeSpinner = findViewById(R.id.exam_question_time_spin);
		ArrayAdapter<String> questionTimeSpinnerAdapter = new ArrayAdapter<String>(this, R.layout.spinner_text,
				questionTimeOptions);
		questionTimeSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		questionTimeSpinner.setAdapter(questionTimeSpinnerAdapter);
		// Defaults to index 1, the second option, until the user picks another time.
		questionTimeSpinner.setSelection(this.getSharedPreferences(decode(-108545526865248l), Context.MODE_PRIVATE)
				.getInt(decode(-108575591636320l), 1));

		questionTimeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
				PreferenceHelper.saveInt(position, SettingsActivity.this, decode(-108545526865248l), decode(-108575591636320l));
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}

		});

		/* end Exam Settings */

		/* start Speed Settings */

		// Unit Spinner data
		unitSpinner = findViewById(R.id.unit_spin);
		ArrayAdapter<String> unitSpinnerAdapter = new ArrayAdapter<String>(this, R.layout.spinner_text, unitOptions);
		unitSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		unitSpinner.setAdapter(unitSpinnerAdapter);
		// Defaults to index 0, the first of the two units.
		unitSpinner.setSelection(this.getSharedPreferences(decode(-108618541309280l), Context.MODE_PRIVATE)
				.getInt(decode(-108648606080352l), 0));

		unitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
				PreferenceHelper.saveInt(position, SettingsActivity.this, decode(-108618541309280l), decode(-108648606080352l));
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}

		});

		// Max speed alert Spinner data
		maxSpeedSpinner = findViewById(R.id.maxspeedalert_spin);

		ArrayAdapter<String> maxSpeedSpinnerAdapter = new ArrayAdapter<String>(this, R.layout.spinner_text,
				maxSpeedOptions);
		maxSpeedSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		maxSpeedSpinner.setAdapter(maxSpeedSpinnerAdapter);
		// Defaults to index 5, the sixth of the sixteen speed options.
		maxSpeedSpinner.setSelection(this.getSharedPreferences(decode(-108687260786016l), Context.MODE_PRIVATE)
				.getInt(decode(-108717325557088l), 5));

		maxSpeedSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
				PreferenceHelper.saveInt(position, SettingsActivity.this, decode(-108687260786016l), decode(-108717325557088l));
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		/* end Speed Settings */

	}

	@Override
	public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 101 is acted on; the action is posted on a Handler bound to the
		// current thread's looper and runs 1000 ms later, and any other result is ignored.
		if (requestCode == 101) {
			new Handler().postDelayed(new DeferredAction(3, this), 1000);
		}
	}

	@Override
	public final void onBackPressed() {
		// The flag is static state shared with SpeedometerActivity; clearing it before relaunching
		// means a later back press from here will not start that activity again unless the flag is
		// set once more.
		if (SpeedometerActivity.sKeepScreenOn) {
			SpeedometerActivity.sKeepScreenOn = false;
			startActivity(new Intent(SettingsActivity.this, SpeedometerActivity.class));
		}
		// This screen is closed in both branches, and the default back handling is not called.
		finish();
	}


}
