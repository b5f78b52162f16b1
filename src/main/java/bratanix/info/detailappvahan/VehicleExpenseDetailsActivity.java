/*
 * Runs a form that adds or edits one expense record. On create it loads a banner ad and fills the
 * date and time with the current moment. In edit mode it then overwrites the fields and up to
 * three pictures from a record directory under the app's files directory. Each picture slot is
 * filled by a camera or gallery result that is decoded, turned upright and parked in the static
 * tempBitmap before the crop screen starts. The crop result, read from
 * CropImageActivity.cropBitmap, lands in that slot. expenseFolder, and in edit mode
 * expenseFileName, come from intent extras and must be set before any path below is built.
 */
package bratanix.info.detailappvahan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ads.AdRequestHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import imaging.ImageUtils;
import app.strings.StringDecoder;
import app.listeners.BackDateSaveClickListener;
import app.listeners.LookupCaptureDeleteClickListener;
import app.listeners.ActivityFinishListener;
import app.listeners.ActivityNavClickListener;
import app.listeners.ButtonClickHandler;
import app.listeners.CancelDialogListener;
import app.listeners.ExamSymbolCategoryClickListener;
import app.listeners.ConfirmDialogListener;
import app.listeners.CaptureOrOpenClickListener;
import app.listeners.ExpenseItemClickListener;
import app.listeners.ExpenseRemoveClickListener;
import app.listeners.SymbolFirstImageClickListener;
import app.listeners.ItemClickListener;
import app.listeners.ExamSymbolDateClickListener;
import app.listeners.ServiceHelper;
import app.listeners.SettingsSymbolAccountClickListener;
import app.listeners.ToolbarActionClickListener;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Most state lives in public fields that the listener objects and inner adapters can reach. Each
 * slot's bitmap field is set together with its flag set to true, whether from disk in onCreate or
 * from a crop result.
 */
public class VehicleExpenseDetailsActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Request codes come in three sets, one per picture slot. Camera 100/102/104 and gallery
     * 101/103/105 for slots one to three lead to crop 301/302/303. Only a crop result changes a
     * slot's bitmap.
     */
    private static final int CAMERA_REQUEST_CODE_1 = 100;
    private static final int GALLERY_REQUEST_CODE_1 = 101;
    private static final int CAMERA_REQUEST_CODE_2 = 102;
    private static final int GALLERY_REQUEST_CODE_2 = 103;
    private static final int CAMERA_REQUEST_CODE_3 = 104;
    private static final int GALLERY_REQUEST_CODE_3 = 105;
    private static final int CROP_REQUEST_CODE_1 = 301;
    private static final int CROP_REQUEST_CODE_2 = 302;
    private static final int CROP_REQUEST_CODE_3 = 303;

    public RecyclerView categoriesRecycler;
    public RecyclerView accountsRecycler;
    public AccountsAdapter accountsAdapter;
    public CategoriesAdapter categoriesAdapter;
    /**
     * expenseFolder is always read from the intent; expenseFileName is set only in edit mode and
     * names the record directory that onCreate reads.
     */
    public String expenseFileName, expenseFolder;
    /**
     * Uses getExifRotation's codes: -1 none, 1 horizontal flip, 2 vertical flip, otherwise
     * degrees. If reading the tag throws, the field keeps the value from the previous gallery
     * pick.
     */
    public int exifOrientation = -1;
    /**
     * These start false. In edit mode each one follows whether its image file exists, and a crop
     * result for a slot sets that slot's flag to true.
     */
    public boolean hasFirstImage = false, hasSecondImage = false, hasThirdImage = false;
    public ArrayList<String> accountNames, categoryNames;
    public Dialog accountDialog, categoryDialog;
    public ImageView firstImage, secondImage, thirdImage, addButton;
    public Bitmap firstBitmap, secondBitmap, thirdBitmap;
    /**
     * Decided once in onCreate. It picks the submit or update image, whether delete is shown,
     * which record is loaded and which back-dialog message appears.
     */
    public boolean isEditMode = false;
    public ImageView deleteButton;
    /**
     * Three entries, the same count as the leading account rows that AccountsAdapter shows without
     * a delete icon.
     */
    public String[] menuOptions = {
            StringDecoder.decode(-118015929752928L),
            StringDecoder.decode(-118037404589408L),
            StringDecoder.decode(-118058879425888L)};

    /**
     * Eight entries, the same count as the leading category rows that CategoriesAdapter shows
     * without a delete icon.
     */
    public String[] categoryOptions = {
            StringDecoder.decode(-118080354262368L),
            StringDecoder.decode(-118149073739104L),
            StringDecoder.decode(-118204908313952L),
            StringDecoder.decode(-118269332823392L),
            StringDecoder.decode(-118312282496352L),
            StringDecoder.decode(-118329462365536L),
            StringDecoder.decode(-118381001973088L),
            StringDecoder.decode(-118428246613344L)};
    public TextView selectAccountText, selectCategoryText, selectTimeText, selectDateText, enterAmountText, enterDescriptionText;
    public LinearLayout selectTimeLayout, selectDateLayout;
    public FrameLayout adContainer;
    public AdView adView;

    /**
     * Static, so it outlives this activity instance and is reachable from other classes. It holds
     * the oriented image between a camera or gallery result and the crop screen, and each crop
     * result sets it back to null.
     */
    public static Bitmap tempBitmap;
    public int pickedYear, pickedMonth, pickedDay, pickedHour, pickedMinute;
    /**
     * The camera branches rebuild the photo path from this name, so it must match the file the
     * camera wrote. Otherwise decodeFile finds nothing.
     */
    public String imageFileName;

    /**
     * Builds the output path as path, a separator, filename and a fixed suffix. These are the same
     * separator and suffix pieces onCreate uses to look for the three record images, so a file
     * saved under a record directory's path with one of those names is what edit mode loads. I/O
     * failures are only printed, and the caller gets no signal.
     */
    public static void saveBitmap(String path, String filename, Bitmap bitmap) {
        File dir = new File(path);
        // mkdirs creates every missing parent, so a new record directory needs no separate step.
        if (!dir.exists()) dir.mkdirs();

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The whole image is encoded in memory at the highest JPEG quality before any file is
        // touched.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        File file = new File(new StringBuilder(path).append(StringDecoder.decode(-119411794124128L)).append(filename).append(StringDecoder.decode(-119433268960608L)).toString());

        try {
            // createNewFile just returns false for an existing file. FileOutputStream then
            // truncates that file, so an older image with the same name is replaced.
            file.createNewFile();
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(bytes.toByteArray());
            fileOutputStream.close();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_expense_details);
        adContainer = findViewById(R.id.imp_ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner));
        // The helper receives the container and the view together, so any placement of the banner
        // is left to it.
        final AdRequest.Builder adRequestBuilder = AdRequestHelper.createBuilder(adContainer, adView);
        AdRequest adRequest = adRequestBuilder.build();
        final DisplayMetrics metrics = ServiceHelper.getMetrics(getWindowManager().getDefaultDisplay());
        // Adaptive banners take a width in dp, so pixels are divided by density. For example, 1080
        // px at density 2.625 gives 411.43, and the cast makes that 411.
        int adWidth = (int) (metrics.widthPixels / metrics.density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
        Bundle extras = getIntent().getExtras();
        // getExtras returns null when the launching intent has no extras, so this line needs the
        // intent to carry them.
        expenseFolder = extras.getString(StringDecoder.decode(-118484081188192L));

        // Edit mode is decided only by whether this extra is present. The record file name is then
        // read from that same extra.
        if (extras.getString(StringDecoder.decode(-126215022320992L)) != null) {
            isEditMode = true;
            expenseFileName = extras.getString(StringDecoder.decode(-126215022320992L));
        } else {
            isEditMode = false;
        }

        findViewById(R.id.back_btn).setOnClickListener(new ActivityNavClickListener(this, 2));

        selectAccountText = findViewById(R.id.select_account_txt);
        selectAccountText.setOnClickListener(new SettingsSymbolAccountClickListener(this, 2));

        selectCategoryText = findViewById(R.id.select_category_txt);
        selectCategoryText.setOnClickListener(new ExamSymbolCategoryClickListener(this, 2));

        selectTimeLayout = findViewById(R.id.select_time_txt_ly);
        selectDateLayout = findViewById(R.id.select_date_txt_ly);
        selectDateText = findViewById(R.id.select_date_txt);
        selectDateLayout.setOnClickListener(new ExamSymbolDateClickListener(this, 2));
        selectTimeText = findViewById(R.id.select_time_txt);
        selectTimeLayout.setOnClickListener(new ButtonClickHandler(this, 3));
        // These two defaults show the current moment. In edit mode the record's stored date and
        // time replace them further down.
        Calendar dateCalendar = Calendar.getInstance();
        dateCalendar.setTimeInMillis(System.currentTimeMillis());
        DateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(-118651584912736L));
        // String.split treats its argument as a regex. The date shown is the text before the first
        // match of its separator.
        selectDateText.setText(dateFormat.format(dateCalendar.getTime()).split(StringDecoder.decode(-118733189291360L))[0]);
        Calendar timeCalendar = Calendar.getInstance();
        timeCalendar.setTimeInMillis(System.currentTimeMillis());
        DateFormat timeFormat = new SimpleDateFormat(StringDecoder.decode(-118741779225952L));
        // The time shown is the part after the first match. The time format's output must
        // therefore contain that separator, or index 1 throws.
        selectTimeText.setText(timeFormat.format(timeCalendar.getTime()).split(StringDecoder.decode(-118823383604576L))[1]);

        enterAmountText = findViewById(R.id.enter_amount_txt);
        enterDescriptionText = findViewById(R.id.enter_description_txt);

        firstImage = findViewById(R.id.img1);
        firstImage.setOnClickListener(new SymbolFirstImageClickListener(this, 1));

        secondImage = findViewById(R.id.img2);
        secondImage.setOnClickListener(new CaptureOrOpenClickListener(this, 2));

        thirdImage = findViewById(R.id.img3);
        thirdImage.setOnClickListener(new ToolbarActionClickListener(this, 3));

        addButton = findViewById(R.id.add_btn);
        // Both modes use the same listener with code 3; only the button image differs.
        if (isEditMode) {
            addButton.setImageResource(R.drawable.update_btn);
        } else {
            addButton.setImageResource(R.drawable.submit_btn);
        }
        addButton.setOnClickListener(new BackDateSaveClickListener(this, 3));

        deleteButton = findViewById(R.id.delete_data);
        // Delete only applies to a saved record, so in add mode the button is hidden and gets no
        // listener.
        if (isEditMode) {
            deleteButton.setVisibility(View.VISIBLE);
            deleteButton.setOnClickListener(new LookupCaptureDeleteClickListener(this, 2));
        } else {
            deleteButton.setVisibility(View.GONE);
        }

        if (isEditMode) {
            String recordText;
            StringBuilder stringBuilder = new StringBuilder();
            try {
                // The record directory is the files directory joined with the folder and file name
                // from the intent, using the same pieces writeExpenseFile uses to create it.
                File file = new File(
                        getFilesDir() + StringDecoder.decode(-125459108076896L) + expenseFolder + StringDecoder.decode(-119338779680096L) + expenseFileName);
                // readLine drops line ends, so a record stored on several lines is joined into one
                // string with nothing between the lines.
                BufferedReader bufferedReader = new BufferedReader(new FileReader(new File(file, StringDecoder.decode(-119373139418464L))));
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuilder.append(line);
                }
                bufferedReader.close();
                recordText = stringBuilder.toString();

                // After splitting on one separator the parts are 0 account, 1 category, 2 amount,
                // 3 description, 4 date, 5 time. A record with fewer than six parts throws here or
                // just below, and the catch only prints it. Fields already set keep their values,
                // so a five-part record changes only the date. split also drops trailing empty
                // parts, so an empty time at the end counts as a missing part.
                selectDateText.setText(recordText.split(StringDecoder.decode(-121679536856416L))[4]);
                selectTimeText.setText(recordText.split(StringDecoder.decode(-121679536856416L))[5]);
                selectAccountText.setText(recordText.split(StringDecoder.decode(-121679536856416L))[0]);
                enterAmountText.setText(recordText.split(StringDecoder.decode(-121679536856416L))[2]);
                selectCategoryText.setText(recordText.split(StringDecoder.decode(-121679536856416L))[1]);
                // When the description part equals one fixed marker value, a separate fixed text
                // is shown instead of that part.
                if (recordText.split(StringDecoder.decode(-121679536856416L))[3].equals(StringDecoder.decode(-120949392416096L))) {
                    enterDescriptionText.setText(StringDecoder.decode(-119008067198304L));
                } else {
                    enterDescriptionText.setText(recordText.split(StringDecoder.decode(-121679536856416L))[3]);
                }

                // Each image is looked for at the record directory plus the separator, its own
                // name and the suffix that saveBitmap also uses. If the file exists it is decoded
                // at full size and its slot flag is set. Otherwise the flag stays false and the
                // slot keeps its layout image.
                if (new File(file + StringDecoder.decode(-119411794124128L) + StringDecoder.decode(-121481968360800L) + StringDecoder.decode(-119433268960608L)).exists()) {
                    hasFirstImage = true;
                    firstBitmap = BitmapFactory.decodeFile(new File(file + StringDecoder.decode(-119411794124128L) + StringDecoder.decode(-121481968360800L) + StringDecoder.decode(-119433268960608L)).getAbsolutePath());
                    firstImage.setImageBitmap(firstBitmap);
                } else {
                    hasFirstImage = false;
                }

                if (new File(file + StringDecoder.decode(-119411794124128L) + StringDecoder.decode(-121576457641312L) + StringDecoder.decode(-119433268960608L)).exists()) {
                    hasSecondImage = true;
                    secondBitmap = BitmapFactory.decodeFile(new File(file + StringDecoder.decode(-119411794124128L) + StringDecoder.decode(-121576457641312L) + StringDecoder.decode(-119433268960608L)).getAbsolutePath());
                    secondImage.setImageBitmap(secondBitmap);
                } else {
                    hasSecondImage = false;
                }

                if (new File(file + StringDecoder.decode(-119411794124128L) + StringDecoder.decode(-121670946921824L) + StringDecoder.decode(-119433268960608L)).exists()) {
                    hasThirdImage = true;
                    thirdBitmap = BitmapFactory.decodeFile(new File(file + StringDecoder.decode(-119411794124128L) + StringDecoder.decode(-121670946921824L) + StringDecoder.decode(-119433268960608L)).getAbsolutePath());
                    thirdImage.setImageBitmap(thirdBitmap);
                } else {
                    hasThirdImage = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Back does not call super here, so the screen does not close directly. Leaving goes
        // through the dialog, and its message depends on whether a record is being edited.
        builder.setMessage(StringDecoder.decode(isEditMode ? -119914305297760L : -120146233531744L));
        builder.setPositiveButton(StringDecoder.decode(-120369571831136L), new ActivityFinishListener(this));
        builder.setNegativeButton(StringDecoder.decode(-120386751700320L), new CancelDialogListener());
        builder.show();
    }

    // Returns 1 for a horizontal flip, 2 for a vertical flip, a rotation in degrees, or -1
    public final int getExifRotation(String imgPath) throws IOException {
        ExifInterface exif;
        // The ExifInterface constructor throws IOException when the file can't be read, and every
        // caller catches it.
        exif = new ExifInterface(imgPath);
        // Now check for the Exif Orientation Flag
        int orientation = exif.getAttributeInt(StringDecoder.decode(-119759686475104L), ExifInterface.ORIENTATION_NORMAL);
        // For example, ORIENTATION_ROTATE_90 returns 90. Transpose, transverse and normal all
        // return -1. Flips use 1 and 2, which can't be confused with these rotation angles.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                return 1;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                return 2;
            default:
                break;
        }
        return -1;
    }

    /**
     * Decodes the picked image in two passes: the first reads only its size, the second decodes it
     * with a sample size chosen from the screen size. The result is then scaled down to a cap, and
     * it is null if opening or decoding fails.
     */
    @SuppressLint("NewApi")
    public final Bitmap decodeScaledBitmap(Intent data) {
        Bitmap bitmap = null;
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int screenWidth = size.x;
        int screenHeight = size.y;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds only outWidth and outHeight are filled, and no pixels are
        // allocated.
        options.inJustDecodeBounds = true;
        InputStream input;
        try {
            input = getContentResolver().openInputStream(data.getData());
            BitmapFactory.decodeStream(input, null, options);
            if (input != null)
                input.close();

            int imageWidth, imageHeight, sampleSize;
            imageWidth = options.outWidth;
            imageHeight = options.outHeight;
            sampleSize = 1;
            // Wide or square images use plain integer division. For example, 4032 / 1080 gives 3,
            // and the decoder rounds a sample size down to a power of two, so 2 is used and the
            // image decodes at 2016x1512.
            if (imageWidth >= imageHeight) {
                if (imageWidth > screenWidth) {
                    sampleSize = imageWidth / screenWidth;
                }
            } else if (imageHeight > imageWidth) {
                if (imageHeight > screenHeight) {
                    // This equals 2 raised to round(log2(imageHeight / screenHeight)). For example,
                    // 6000 / 1920 = 3.125, log2 is about 1.64, which rounds to 2, giving a sample
                    // size of 4.
                    sampleSize = (int) Math.pow(2, (int) Math.round(Math.log((double) screenHeight / imageHeight) / Math.log(0.5)));
                }
            }
            // A fresh Options clears inJustDecodeBounds, so this pass returns pixels. The stream
            // is reopened because the first pass consumed it.
            options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            input = getContentResolver().openInputStream(data.getData());
            bitmap = BitmapFactory.decodeStream(input, null, options);
            if (input != null)
                input.close();

        } catch (Exception e) {
            bitmap = null;
        }

        if (bitmap != null) {
            if (bitmap.getWidth() > bitmap.getHeight()) {
                // Landscape height is capped at the smaller of 60% of screen height and 870, and
                // the width keeps the ratio. For example, on a 1080x2340 screen 2016x1512 becomes
                // 1160x870, since 2016 * 870 / 1512 = 1160.
                int maxH = Math.min((int) (screenHeight * 0.6D), 870);
                if (bitmap.getHeight() > maxH) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, (bitmap.getWidth() * maxH / bitmap.getHeight()), maxH, true);
                }
            } else {
                // Portrait and square width is capped at the smaller of 85% of screen width and
                // 870. For example, on a 1080x2340 screen a 3024x4032 image samples by 2 to
                // 1512x2016, and then 870 * 2016 / 1512 gives 870x1160.
                int maxW = Math.min((int) (screenWidth * 0.85D), 870);
                if (bitmap.getWidth() > maxW) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, maxW, (bitmap.getHeight() * maxW / bitmap.getWidth()), true);
                }
            }

        }

        if (bitmap != null) {
            try {
                Uri selectedImg = data.getData();
                String imgPath = getPathFromUri(selectedImg);

                if (imgPath == null) {
                    imgPath = selectedImg.getPath();
                }
                if (imgPath != null) {
                    try {
                        ExifInterface exif;

                        exif = new ExifInterface(imgPath);

                        // Now check for the Exif Orientation Flag
                        exif.getAttributeInt(StringDecoder.decode(-119862765690208L), ExifInterface.ORIENTATION_NORMAL);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return bitmap;
    }

    /**
     * A scale factor of -1 mirrors an axis: horizontal flips left to right and vertical flips top to
     * bottom. Both can be set together.
     */
    public static Bitmap flipBitmap(Bitmap source, boolean horizontal, boolean vertical) {
        Matrix matrix = new Matrix();
        // The sign of each factor picks which axis is mirrored.
        matrix.preScale(horizontal ? -1 : 1, vertical ? -1 : 1);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * postRotate turns the image about its origin, and createBitmap moves the result back into
     * view. A 90 or 270 degree turn therefore swaps width and height, so 870x1160 becomes
     * 1160x870.
     */
    public static Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * The fixed-name file sits directly in the files directory. FileWriter opened without its
     * append flag truncates the file, so append only adds to an empty file, and each call replaces
     * the whole content.
     */
    public final void writeFilesDirFile(String text) {
        try {
            File dir = new File(getFilesDir().getAbsolutePath());
            if (!dir.exists()) {
                dir.mkdirs();
            }

            File file = new File(dir, StringDecoder.decode(-119557823012192L));
            FileWriter fileWriter = new FileWriter(file);
            fileWriter.append(text);
            fileWriter.flush();
            fileWriter.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each record gets its own directory, named from recordName, under expenseFolder. The
     * directory is created if missing. As with the writer above, the fixed-name file inside it is
     * overwritten, not extended.
     */
    public final void writeExpenseFile(Context context, String recordName, String text) {
        try {
            // The directory path adds one more trailing piece after recordName. Apart from that it
            // uses the same pieces onCreate uses to read a record, so a record written for a name
            // is the one edit mode loads when expenseFileName equals that name.
            File dir = new File(context.getFilesDir() + StringDecoder.decode(-125459108076896L) + expenseFolder + StringDecoder.decode(-119338779680096L) + recordName + StringDecoder.decode(-119364549483872L));
            if (!dir.exists()) dir.mkdirs();
            File file = new File(dir, StringDecoder.decode(-119373139418464L));
            FileWriter fileWriter = new FileWriter(file);
            fileWriter.append(text);
            fileWriter.flush();
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each result is matched by a separate check on request and result code. Only one can match
     * per call, so at most one branch runs before the final super call, except when a gallery
     * branch returns early.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == GALLERY_REQUEST_CODE_1) {
            try {
                // The content URI is turned into a file path so that the EXIF tag can be read.
                // With no path, no flip or rotation is applied.
                String picturePath = getPathFromUri(data.getData());
                if (picturePath != null) {
                    exifOrientation = getExifRotation(picturePath);
                } else {
                    exifOrientation = -1;
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            // Decoding goes through the URI rather than the path, so it works even when no path
            // was found.
            tempBitmap = decodeScaledBitmap(data);
            if (tempBitmap == null) {
                // Nothing decoded: no flip, rotation or crop screen for this pick.
                super.onActivityResult(requestCode, resultCode, data);
                return;
            }
            // A code of 1 or 2 mirrors the image. Any other code except -1 is an angle, such as
            // 270, and is passed to rotateBitmap.
            if (exifOrientation == 1) {
                tempBitmap = flipBitmap(tempBitmap, true, false);
            } else if (exifOrientation == 2) {
                tempBitmap = flipBitmap(tempBitmap, false, true);
            } else if (exifOrientation != -1) {
                tempBitmap = rotateBitmap(tempBitmap, exifOrientation);
            }

            // On API levels above S the crop screen is started from a Runnable that rechecks every
            // 200 ms and only starts it once AppOpenManager.isShowingAd is false. Older levels
            // start it at once.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        if (AppOpenManager.isShowingAd) {
                            handler.postDelayed(this, 200);
                        } else {
                            startActivityForResult(new Intent(VehicleExpenseDetailsActivity.this, CropImageActivity.class),
                                    CROP_REQUEST_CODE_1);
                        }
                    }
                }, 200);
            } else {
                startActivityForResult(new Intent(VehicleExpenseDetailsActivity.this, CropImageActivity.class),
                        CROP_REQUEST_CODE_1);
            }
        }

        if (resultCode == Activity.RESULT_OK && requestCode == CAMERA_REQUEST_CODE_1) {
            // The photo is read from the public Pictures directory by prefix, imageFileName and
            // suffix. ImageUtils then turns it upright, instead of the EXIF code path used for
            // gallery picks.
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), StringDecoder.decode(-123238609984864L) + imageFileName + StringDecoder.decode(-123260084821344L));
            tempBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            tempBitmap = ImageUtils.correctOrientation(file, tempBitmap);
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        if (AppOpenManager.isShowingAd) {
                            handler.postDelayed(this, 200);
                        } else {
                            startActivityForResult(new Intent(VehicleExpenseDetailsActivity.this, CropImageActivity.class),
                                    CROP_REQUEST_CODE_1);
                        }
                    }
                }, 200);
            } else {
                startActivityForResult(new Intent(VehicleExpenseDetailsActivity.this, CropImageActivity.class),
                        CROP_REQUEST_CODE_1);
            }
            // The photo is already decoded into tempBitmap, so the file is removed right away,
            // even on the delayed path where the crop screen starts later.
            file.delete();
        }

        // These are the same steps as the first gallery slot, but the crop result returns under
        // CROP_REQUEST_CODE_2.
        if (resultCode == Activity.RESULT_OK && requestCode == GALLERY_REQUEST_CODE_2) {
            try {
                String picturePath = getPathFromUri(data.getData());
                if (picturePath != null) {
                    exifOrientation = getExifRotation(picturePath);
                } else {
                    exifOrientation = -1;
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            tempBitmap = decodeScaledBitmap(data);
            if (tempBitmap == null) {
                // Nothing decoded: no flip, rotation or crop screen for this pick.
                super.onActivityResult(requestCode, resultCode, data);
                return;
            }
            if (exifOrientation == 1) {
                tempBitmap = flipBitmap(tempBitmap, true, false);
            } else if (exifOrientation == 2) {
                tempBitmap = flipBitmap(tempBitmap, false, true);
            } else if (exifOrientation != -1) {
                tempBitmap = rotateBitmap(tempBitmap, exifOrientation);
            }

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        if (AppOpenManager.isShowingAd) {
                            handler.postDelayed(this, 200);
                        } else {
                            startActivityForResult(new Intent(VehicleExpenseDetailsActivity.this, CropImageActivity.class),
                                    CROP_REQUEST_CODE_2);
                        }
                    }
                }, 200);
            } else {
                startActivityForResult(new Intent(VehicleExpenseDetailsActivity.this, CropImageActivity.class),
                        CROP_REQUEST_CODE_2);
            }
        }

        // These are the same steps as the first camera slot, with its own name prefix and suffix
        // and a crop result under CROP_REQUEST_CODE_2.
        if (resultCode == Activity.RESULT_OK && requestCode == CAMERA_REQUEST_CODE_2) {
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), StringDecoder.decode(-122504170577248L) + imageFileName + StringDecoder.decode(-122525645413728L));
            tempBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            tempBitmap = ImageUtils.correctOrientation(file, tempBitmap);
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        if (AppOpenManager.isShowingAd) {
                            handler.postDelayed(this, 200);
                        } else {
                            startActivityForResult(new Intent(VehicleExpenseDetailsActivity.this, CropImageActivity.class),
                                    CROP_REQUEST_CODE_2);
                        }
                    }
                }, 200);
            } else {
                startActivityForResult(new Intent(VehicleExpenseDetailsActivity.this, CropImageActivity.class),
                        CROP_REQUEST_CODE_2);
            }
            file.delete();
        }

        // These are the same steps as the first gallery slot, with the crop result returning under
        // CROP_REQUEST_CODE_3.
        if (resultCode == Activity.RESULT_OK && requestCode == GALLERY_REQUEST_CODE_3) {
            try {
                String picturePath = getPathFromUri(data.getData());
                if (picturePath != null) {
                    exifOrientation = getExifRotation(picturePath);
                } else {
                    exifOrientation = -1;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            tempBitmap = decodeScaledBitmap(data);
            if (tempBitmap == null) {
                // Nothing decoded: no flip, rotation or crop screen for this pick.
                super.onActivityResult(requestCode, resultCode, data);
                return;
            }
            if (exifOrientation == 1) {
                tempBitmap = flipBitmap(tempBitmap, true, false);
            } else if (exifOrientation == 2) {
                tempBitmap = flipBitmap(tempBitmap, false, true);
            } else if (exifOrientation != -1) {
                tempBitmap = rotateBitmap(tempBitmap, exifOrientation);
            }

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        if (AppOpenManager.isShowingAd) {
                            handler.postDelayed(this, 200);
                        } else {
                            startActivityForResult(new Intent(VehicleExpenseDetailsActivity.this, CropImageActivity.class),
                                    CROP_REQUEST_CODE_3);
                        }
                    }
                }, 200);
            } else {
                startActivityForResult(new Intent(VehicleExpenseDetailsActivity.this, CropImageActivity.class),
                        CROP_REQUEST_CODE_3);
            }
        }

        // These are the same steps as the first camera slot, with the third slot's name pieces and
        // CROP_REQUEST_CODE_3.
        if (resultCode == Activity.RESULT_OK && requestCode == CAMERA_REQUEST_CODE_3) {
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), StringDecoder.decode(-121769731169632L) + imageFileName + StringDecoder.decode(-121791206006112L));
            tempBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            tempBitmap = ImageUtils.correctOrientation(file, tempBitmap);
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        if (AppOpenManager.isShowingAd) {
                            handler.postDelayed(this, 200);
                        } else {
                            startActivityForResult(new Intent(VehicleExpenseDetailsActivity.this, CropImageActivity.class),
                                    CROP_REQUEST_CODE_3);
                        }
                    }
                }, 200);
            } else {
                startActivityForResult(new Intent(VehicleExpenseDetailsActivity.this, CropImageActivity.class),
                        CROP_REQUEST_CODE_3);
            }
            file.delete();
        }

        // The cropped image is taken from a static field on the crop screen, not from the result
        // intent. tempBitmap is cleared because the crop has consumed it.
        if (resultCode == Activity.RESULT_OK && requestCode == CROP_REQUEST_CODE_1) {
            hasFirstImage = true;
            tempBitmap = null;
            firstBitmap = CropImageActivity.cropBitmap;
            firstImage.setImageBitmap(firstBitmap);
        }
        if (resultCode == Activity.RESULT_OK && requestCode == CROP_REQUEST_CODE_2) {
            hasSecondImage = true;
            tempBitmap = null;
            secondBitmap = CropImageActivity.cropBitmap;
            secondImage.setImageBitmap(secondBitmap);
        }
        if (resultCode == Activity.RESULT_OK && requestCode == CROP_REQUEST_CODE_3) {
            hasThirdImage = true;
            tempBitmap = null;
            thirdBitmap = CropImageActivity.cropBitmap;
            thirdImage.setImageBitmap(thirdBitmap);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Lists account names in rows (the account dialog). The first three rows cannot be deleted.
     */
    public final class AccountsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The list is kept by reference, so changes made to it elsewhere appear once the adapter
         * is notified.
         */
        public final ArrayList<String> names;
        /**
         * Gives code that holds only the adapter a reference to the outer activity.
         */
        public final VehicleExpenseDetailsActivity activity = VehicleExpenseDetailsActivity.this;

        public AccountsAdapter(ArrayList<String> names) {
            this.names = names;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
            View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.account_list_item, parent, false);
            return new AccountHolder(rowView);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            AccountHolder holder = (AccountHolder) viewHolder;
            // Only the shown text is trimmed; the entry in the list is left unchanged.
            holder.nameText.setText(names.get(position).trim());
            // Positions 0 to 2 never get a delete icon, and the visibility is set on every bind
            // because holders are reused.
            if (position > 2) {
                holder.deleteImage.setVisibility(View.VISIBLE);
            } else {
                holder.deleteImage.setVisibility(View.GONE);
            }
            // The listener receives the position as it was at bind time. If names changes, rows
            // must be rebound for these positions to match the list again.
            holder.deleteImage.setOnClickListener(new ExpenseRemoveClickListener(this, position));
            holder.nameText.setOnClickListener(new ExpenseItemClickListener(this, holder));
        }

        @Override
        public final int getItemCount() {
            return names.size();
        }

        public final class AccountHolder extends RecyclerView.ViewHolder {
            public TextView nameText;
            public ImageView deleteImage;

            public AccountHolder(View view) {
                super(view);
                // Account and category rows inflate the same layout, so both holders look up the
                // same two view ids.
                nameText = view.findViewById(R.id.accountname);
                deleteImage = view.findViewById(R.id.delete_img);
            }
        }
    }

    /**
     * Returns null when the query gives no cursor, or the cursor lacks the projected column or has
     * no row. Otherwise it reads the projected column from the first row.
     */
    public final String getPathFromUri(final Uri uri) {
        // A single column is projected, and the same name is used again below to find its index.
        String[] projection = {StringDecoder.decode(-119811226082656L)};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) return null;
        int columnIndex = cursor.getColumnIndex(StringDecoder.decode(-119811226082656L));
        // Because of &&, moveToFirst runs only when the column exists. A missing column or an
        // empty cursor gives null, and the cursor is closed in both cases.
        String path = columnIndex >= 0 && cursor.moveToFirst() ? cursor.getString(columnIndex) : null;
        cursor.close();
        return path;
    }

    /**
     * This works like writeFilesDirFile but targets a different fixed name in the files directory,
     * and each call replaces that file's content.
     */
    public final void writeDataFile(String text) {
        try {
            File dir = new File(getFilesDir().getAbsolutePath());
            if (!dir.exists()) {
                dir.mkdirs();
            }

            File file = new File(dir, StringDecoder.decode(-119489103535456L));
            FileWriter fileWriter = new FileWriter(file);
            fileWriter.append(text);
            fileWriter.flush();
            fileWriter.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletion is depth-first, because File.delete removes a directory only when it is empty.
     * Children therefore go before their parent, and a plain file is deleted directly.
     */
    public final void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles()) deleteRecursive(child);
        fileOrDirectory.delete();
    }

    /**
     * Lists category names in rows (the category dialog). The first eight rows cannot be deleted.
     */
    public final class CategoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final ArrayList<String> names;
        public final VehicleExpenseDetailsActivity activity = VehicleExpenseDetailsActivity.this;

        public CategoriesAdapter(ArrayList<String> names) {
            this.names = names;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
            // This reuses the account row layout, so category rows look the same and use the same
            // ids.
            View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.account_list_item, parent, false);
            return new CategoryHolder(rowView);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            CategoryHolder holder = (CategoryHolder) viewHolder;
            holder.nameText.setText(names.get(position).trim());
            // Positions 0 to 7 never get a delete icon, which leaves the first eight rows without
            // delete.
            if (position > 7) {
                holder.deleteImage.setVisibility(View.VISIBLE);
            } else {
                holder.deleteImage.setVisibility(View.GONE);
            }
            // As with accounts, the row position is fixed when the row is bound.
            holder.deleteImage.setOnClickListener(new ItemClickListener(this, position, 2));
            // The name click goes through a listener built with code 1, this adapter and the
            // holder, the same pattern as the account rows.
            holder.nameText.setOnClickListener(new ConfirmDialogListener(1, this, holder));
        }

        @Override
        public final int getItemCount() {
            return names.size();
        }

        public final class CategoryHolder extends RecyclerView.ViewHolder {
            public TextView nameText;
            public ImageView deleteImage;

            public CategoryHolder(View view) {
                super(view);
                nameText = view.findViewById(R.id.accountname);
                deleteImage = view.findViewById(R.id.delete_img);
            }
        }
    }
}
