/*
 * Tracks a driving session from GPS fixes and plays an alert while it is too fast. start() toggles
 * between requesting location updates and removing them. onLocationChanged writes speed samples,
 * the maximum and the distance into shared fields, and the stop branch of start() turns those
 * fields into the result panel. A Handler poll set up in onCreate runs every alertTimeInterval
 * milliseconds and plays or pauses a looping alert whenever currentSpeed is above or at most
 * alertSpeed while tracking. Speeds are kept in km/h throughout and converted to miles only for
 * display when unit is not 0.
 */
package bratanix.info.detailappvahan;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.anastr.speedviewlib.PointerSpeedometer;

import androidx.appcompat.app.AppCompatActivity;

import app.strings.StringDecoder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import ads.AdRequestHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;

import app.listeners.ActionClickListener;
import app.listeners.DialogActionClickListener;
import app.listeners.CancelDialogListener;
import app.listeners.MultiClickListener;
import app.listeners.MultiScreenBackClickListener;
import app.listeners.ServiceHelper;

/**
 * Shows live GPS speed and, per session, the distance, maximum and average speed. The activity is
 * its own LocationListener, so updates stop through removeUpdates in start() or onDestroy().
 */
public class SpeedometerActivity extends AppCompatActivity implements LocationListener {
    public PointerSpeedometer speedometer;
	public static boolean sKeepScreenOn = false;
    public ImageView startTrackingBtn;

    /**
     * Position in the fix cycle of onLocationChanged: 0 before the first fix, then 1 and 2 in
     * turn; start() resets it to 0 for each session.
     */
    public int fixIndex;
    /**
     * Start point of the next distance segment, set by fix 0 and then by every fix 2.
     */
    public double latStart;
    public double longStart;
    public double latLast;
    /**
     * Session distance in metres, summed from Location.distanceBetween results.
     */
    public float totalDistance = 0;

    /**
     * One whole km/h sample per fix 1 and fix 2; its size is the divisor for the average in
     * start(), so that division runs only when it is non-empty.
     */
    public ArrayList<Integer> speedList;
    /**
     * True from a successful start until the next stop; read by the alert poll and by
     * onBackPressed.
     */
    public boolean isTracking;
    /**
     * Latest speed in km/h, truncated to a whole number although stored as a double; the alert
     * poll compares it with alertSpeed.
     */
    public double currentSpeed;
    public int maxSpeed = 0;
    public int averageSpeed = 0;

    public LocationManager locationManager;
    public TextView currentSpeedText;

    /**
     * 0 shows kilometres, any other value converts distances and speeds to miles; read once in
     * onCreate.
     */
    public int unit;
    public MediaPlayer mPlayer;
    public Handler mHandler = new Handler();
    /**
     * Milliseconds both before the first alert check and between later checks.
     */
    public int alertTimeInterval = 1000;
    /**
     * Alert threshold in km/h, parsed in onCreate from the maximumSpeed entry picked by a saved
     * index.
     */
    public int alertSpeed;

    public LinearLayout resultLayout;
    public TextView maxText;
    public TextView distanceText;
    public TextView averageText;

    public AdView adView;
    public FrameLayout adContainer;
    /**
     * Sixteen threshold choices, indexed 0 to 15 by a saved preference; each entry must parse as
     * an int for onCreate to finish.
     */
    public String[] maximumSpeed =
            {StringDecoder.decode(-112535551483232L), StringDecoder.decode(-112548436385120L), StringDecoder.decode(-112561321287008L), StringDecoder.decode(-112574206188896L), StringDecoder.decode(-112587091090784L), StringDecoder.decode(-112599975992672L), StringDecoder.decode(-112617155861856L), StringDecoder.decode(-112634335731040L), StringDecoder.decode(-112651515600224L), StringDecoder.decode(-112668695469408L), StringDecoder.decode(-112685875338592L), StringDecoder.decode(-112703055207776L), StringDecoder.decode(-112720235076960L), StringDecoder.decode(-112737414946144L), StringDecoder.decode(-112754594815328L), StringDecoder.decode(-112771774684512L)};

    /**
     * Sets up the banner ad, reads the unit and alert preferences, starts the repeating alert poll
     * and finds the views; location updates begin only when start() is called.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speedometer);

        adContainer = findViewById(R.id.imp_ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner));
        AdRequest.Builder builder = AdRequestHelper.createBuilder(adContainer, adView);
        AdRequest adRequest = builder.build();
        DisplayMetrics metrics = ServiceHelper.getMetrics(getWindowManager().getDefaultDisplay());
        // The adaptive banner width is the screen width in dp, e.g. 1080 px at density 2.625 gives
        // 411.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / metrics.density));
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

        findViewById(R.id.back_btn).setOnClickListener(new MultiScreenBackClickListener(SpeedometerActivity.this, 7));

        // Looping keeps the alert sounding once started until the poll pauses it.
        mPlayer = MediaPlayer.create(this, R.raw.alert);
        mPlayer.setLooping(true);
        // The saved index, default 5, selects a maximumSpeed entry; an index outside 0 to 15 or a
        // non-numeric entry throws here and stops onCreate.
        alertSpeed = Integer.parseInt(maximumSpeed[getSharedPreferences(StringDecoder.decode(-108687260786016L), MODE_PRIVATE).getInt(StringDecoder.decode(-108717325557088L), 5)]);

        unit = getSharedPreferences(StringDecoder.decode(-108618541309280L), MODE_PRIVATE).getInt(StringDecoder.decode(-108648606080352L), 0);

        currentSpeedText = findViewById(R.id.speedtext);
        currentSpeedText.setText(unit == 0 ? StringDecoder.decode(-112926393507168L) : StringDecoder.decode(-112995112983904L));

        // Runs for the whole life of the activity, not just while tracking; onDestroy removes it.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isTracking) {
                    // Both sides are km/h, so the alert fires at the same speed whichever display
                    // unit is chosen.
                    if (currentSpeed > alertSpeed) {
                        // If the player throws from isPlaying or start, it is rebuilt and started
                        // once more; a second failure is ignored until the next poll.
                        try {
                            if (!mPlayer.isPlaying()) {
                            	mPlayer.start();
                            }
                        } catch (Exception e1) {
                        	mPlayer = MediaPlayer.create(SpeedometerActivity.this, R.raw.alert);
                        	mPlayer.setLooping(true);
                            try {
                            	mPlayer.start();
                            } catch (Exception e2) {
                            }
                        }
                    } else {
                        try {
                            if (mPlayer.isPlaying()) {
                            	mPlayer.pause();
                            }
                        } catch (Exception e1) {
                        	mPlayer = MediaPlayer.create(SpeedometerActivity.this, R.raw.alert);
                        	mPlayer.setLooping(true);
                        }
                    }
                } else {
                    // Outside a session the alert is kept paused.
                    try {
                        if (mPlayer.isPlaying()) {
                        	mPlayer.pause();
                        }
                    } catch (Exception e1) {
                    	mPlayer = MediaPlayer.create(SpeedometerActivity.this, R.raw.alert);
                    	mPlayer.setLooping(true);
                    }
                }
                // Reposting itself is what makes the check repeat; without it the check would run
                // once.
                mHandler.postDelayed(this, alertTimeInterval);
            }
        }, alertTimeInterval);

        ImageView settingsButton = findViewById(R.id.settings_btn);
        settingsButton.setOnClickListener(new ActionClickListener(SpeedometerActivity.this, 5));

        resultLayout = findViewById(R.id.result_ly);
        maxText = findViewById(R.id.maxspeed_txt);
        distanceText = findViewById(R.id.distance_txt);
        averageText = findViewById(R.id.averagespeed_txt);

        ImageView shareButton = findViewById(R.id.sharebtn);
        shareButton.setOnClickListener(new MultiClickListener(SpeedometerActivity.this, 5));

        startTrackingBtn = findViewById(R.id.starttracking);
        speedometer = findViewById(R.id.pointerSpeedometer);

        locationManager = (LocationManager) getSystemService(StringDecoder.decode(-113059537493344L));
        fixIndex = 0;

    }

    @Override
    public final void onBackPressed() {
        // Leaving is refused while tracking, so the user has to stop the session with start()
        // first.
        if (isTracking) {
            Toast.makeText(this, StringDecoder.decode(-114184818924896L), Toast.LENGTH_SHORT).show();
        } else {
            finish();
        }
    }

    /**
     * Click handler that stops a running session and fills the results, or starts a new one if the
     * location provider is enabled.
     */
    @SuppressLint({"MissingPermission", "SetTextI18n"})
    public void start(View v) {
        DecimalFormat decimalFormat;
        if (isTracking) {
        	isTracking = false;
            currentSpeedText.setText(unit == 0 ? StringDecoder.decode(-113098192199008L) : StringDecoder.decode(-113166911675744L));
            // The needle is set back to zero, as no fixes arrive after removeUpdates.
            speedometer.speedTo(0);
            startTrackingBtn.setImageResource(R.drawable.starttracking_btn);
            locationManager.removeUpdates(this);

            // With no samples the result panel stays hidden and the average division is skipped;
            // this is the case when the session ends before fix 1 arrives.
            if (speedList.size() > 0) {
                resultLayout.setVisibility(View.VISIBLE);
                if (unit == 0) {
                    decimalFormat = new DecimalFormat(StringDecoder.decode(-113231336185184L));
                    // totalDistance is metres, so dividing by 1000 gives kilometres: 2500 m
                    // becomes 2.5 before formatting.
                    distanceText.setText(decimalFormat.format(totalDistance / 1000.0f) + StringDecoder.decode(-113274285858144L));
                } else {
                	// 0.6213711922 is miles per kilometre; 2500 m gives 1553.4, then 1.55 after
                	// dividing by 1000.
                	float convertedDistance = (float) (totalDistance * 0.6213711922);
                    decimalFormat = new DecimalFormat(StringDecoder.decode(-113291465727328L));
                    distanceText.setText(decimalFormat.format(convertedDistance / 1000.0f) + StringDecoder.decode(-113334415400288L));
                }

                // The average is an integer division that truncates: samples 50, 61 and 62 sum to
                // 173, and 173 / 3 gives 57.
                int sum = 0;
                for (int i = 0; i < speedList.size(); i++) {
                    sum += speedList.get(i);
                }
                averageSpeed = sum / speedList.size();
                if (unit == 0) {
                	averageText.setText(averageSpeed + StringDecoder.decode(-113364480171360L));
                	maxText.setText(maxSpeed + StringDecoder.decode(-113390249975136L));
                } else {
                	// Conversions truncate: a maximum of 100 km/h shows as 62, and the average is
                	// converted the same way.
                	int maxSpeedUnit = (int) (maxSpeed * 0.6213711922);
                	averageText.setText((int) (averageSpeed * 0.6213711922) + StringDecoder.decode(-113416019778912L));
                	maxText.setText(maxSpeedUnit + StringDecoder.decode(-113437494615392L));
                }
            }
        } else {
            // If the provider is off, a dialog is shown instead and the session does not start.
            if (!locationManager.isProviderEnabled(StringDecoder.decode(-113458969451872L))) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(StringDecoder.decode(-113476149321056L));
                builder.setMessage(StringDecoder.decode(-113540573830496L));
                builder.setPositiveButton(StringDecoder.decode(-113781091999072L), new DialogActionClickListener(SpeedometerActivity.this, 2));
                builder.setNegativeButton(StringDecoder.decode(-113819746704736L), new CancelDialogListener());
                builder.show();
            } else {
            	// New session state: a fresh sample list, the fix cycle back to 0 so the next fix
            	// becomes the start point, and zero distance and maximum; averageSpeed is
            	// recomputed on stop instead of reset here.
            	speedList = new ArrayList<>();
                fixIndex = 0;
                totalDistance = 0;
                maxSpeed = 0;
                isTracking = true;
                resultLayout.setVisibility(View.GONE);
                // Silences any alert still sounding; the poll starts it again if a new speed is
                // over the threshold.
                try {
                    if (mPlayer.isPlaying()) {
                    	mPlayer.pause();
                    }
                } catch (Exception ignored) {
                }
                startTrackingBtn.setImageResource(R.drawable.stoptracking_btn);
                // A minimum time and distance of 0 mean every fix is delivered. The fix cycle in
                // onLocationChanged depends on that cadence.
                locationManager.requestLocationUpdates(StringDecoder.decode(-113849811475808L), 0, 0, this);
            }
        }
    }

    /**
     * Called for each fix while this listener is registered; updates the label, the needle and the
     * session statistics.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public final void onLocationChanged(Location location) {
        // Fix 0 stores the session's start point. Then fixes come in a repeating cycle of two: fix 1
        // records speed only, and fix 2 adds the straight-line distance from the start point,
        // records speed and becomes the next start point. Distance is therefore summed per cycle,
        // not between every pair of fixes.
        if (fixIndex < 1) {
        	latStart = location.getLatitude();
        	longStart = location.getLongitude();
        } else if (fixIndex == 1) {
            // getSpeed is metres per second, and times 3.6 gives km/h, truncated: 13.9 m/s gives
            // 50.04, stored as 50.
            currentSpeed = (int) (location.getSpeed() * 3.6);
            if (maxSpeed < (int) currentSpeed) {
            	maxSpeed = (int) currentSpeed;
            }
            // Each fix 1 and fix 2 adds one sample, so the average is taken over fixes, not over
            // time.
            speedList.add((int) currentSpeed);
            if (unit == 0) {
            	currentSpeedText.setText(StringDecoder.decode(-113866991344992L) + new DecimalFormat(StringDecoder.decode(-113931415854432L)).format(currentSpeed));
            	speedometer.speedTo((float) currentSpeed);
            } else {
                // The needle and label get the mile value, while currentSpeed stays in km/h for
                // the alert and the statistics.
                int convert = (int) (currentSpeed * 0.6213711922);
            	currentSpeedText.setText(StringDecoder.decode(-113948595723616L) + new DecimalFormat(StringDecoder.decode(-114008725265760L)).format(convert));
            	speedometer.speedTo(convert);
            }
        } else if (fixIndex == 2) {
        	latLast = location.getLatitude();
        	double longLast = location.getLongitude();
            float[] dist = new float[1];
            // Writes the straight-line distance in metres from the start point to this fix into
            // dist[0].
            Location.distanceBetween(latStart, longStart, latLast, longLast, dist);
            totalDistance += dist[0];
            currentSpeed = (int) (location.getSpeed() * 3.6);
            if (maxSpeed < (int) currentSpeed) {
            	maxSpeed = (int) currentSpeed;
            }
            speedList.add((int) currentSpeed);
            if (unit == 0) {
            	currentSpeedText.setText(StringDecoder.decode(-114025905134944L) + new DecimalFormat(StringDecoder.decode(-114090329644384L)).format(currentSpeed));
            	speedometer.speedTo((float) currentSpeed);
            } else {
                int convert = (int) (currentSpeed * 0.6213711922);
            	currentSpeedText.setText(StringDecoder.decode(-114107509513568L) + new DecimalFormat(StringDecoder.decode(-114167639055712L)).format(convert));
            	speedometer.speedTo(convert);
            }
            // Restart the cycle from this fix, so no stretch of the way is left out
            latStart = latLast;
            longStart = longLast;
            // Setting 1 and returning skips the increment below, so the next fix is handled as fix
            // 1.
            fixIndex = 1;
            return;
        }

        // Moves the cycle from fix 0 to fix 1 and from fix 1 to fix 2.
        fixIndex++;
    }

    @Override
    public final void onDestroy() {
        // The alert poll, the location updates and the alert player end with the screen.
        mHandler.removeCallbacksAndMessages(null);
        locationManager.removeUpdates(this);
        // Any exception from release is swallowed so that super.onDestroy still runs.
        try {
            mPlayer.release();
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }

    /**
     * The provider callbacks are required by LocationListener but do nothing here.
     */
    @Override
    public final void onProviderDisabled(String provider) {

    }

    @Override
    public final void onProviderEnabled(String provider) {

    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {

    }
}
