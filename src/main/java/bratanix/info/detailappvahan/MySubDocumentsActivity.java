/*
 * Lists the files of one folder, named in the launching intent, as a two-column image grid, and
 * adds new images through a pick or a camera capture, a crop screen and a JPEG write.
 * onActivityResult drives this pipeline. Request 105 decodes a picked image at reduced size,
 * applies its EXIF orientation and stores it in the static croppedBitmap. Request 104 does the
 * same for a camera file. Both then start CropImageActivity with request 303, whose result is
 * saved under a timestamp name. reloadDocuments rebuilds the grid and resets delete-selection mode
 * on every resume and after each save; selectedPositions, shared with the inner adapter, holds the
 * positions chosen in that mode.
 */
package bratanix.info.detailappvahan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import ads.AdRequestHelper;

import imaging.ImageUtils;

import app.strings.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;

import app.ui.widgets.NavClickListener;

import app.listeners.DocPreviewClickListener;
import app.listeners.DocSelectExpenseOpenClickListener;
import app.listeners.MultiScreenBackClickListener;
import app.listeners.UsedCarBackDismissClickListener;
import app.listeners.LpgDeleteDismissClickListener;
import app.listeners.SellBikeDeleteModeClickListener;
import app.listeners.ServiceHelper;

@SuppressLint("NotifyDataSetChanged")
public class MySubDocumentsActivity extends AppCompatActivity {
    /**
     * Folder whose files are listed; it is read from the intent extras in onCreate and created if
     * missing.
     */
    public String folderPath;
    public String fileName;
    public LinearLayout deleteLayout, firstLayout;
    public RecyclerView docsList;
    public ArrayList<File> files;
    /**
     * Adapter positions selected in delete mode. Because these index the current files list, the
     * list is replaced with an empty one whenever files is rebuilt.
     */
    public ArrayList<Integer> selectedPositions;
    public TextView emptyText;
    public ImageView deleteAllLayoutBtn, selectAllBtn, deleteAllBtn;
    public FrameLayout adContainer;
    public AdView bannerAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_sub_documents);

        //ADS section start
        adContainer = findViewById(R.id.imp_ad_view_container);
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.banner));
        AdRequest adRequest = AdRequestHelper.createBuilder(adContainer, bannerAd).build();
        DisplayMetrics displayMetrics = ServiceHelper.getMetrics(getWindowManager().getDefaultDisplay());
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density));
        bannerAd.setAdSize(adSize);
        bannerAd.loadAd(adRequest);
        // ADS section end

        findViewById(R.id.back_btn).setOnClickListener(new UsedCarBackDismissClickListener(1, this));

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        folderPath = bundle.getString(StringDecoder.decode(-67567243894112L));

        // mkdirs also creates any missing parent folders, so a later listFiles finds a directory.
        File path = new File(folderPath);
        if (!path.exists()) {
            path.mkdirs();
        }

        TextView titleText = findViewById(R.id.tv1);
        File file = new File(folderPath);
        titleText.setText(file.getName());

        docsList = findViewById(R.id.vehicle_sub_docs_list);
        // Two columns per row; ImageViewHolder sizes each cell to half the screen width.
        docsList.setLayoutManager(new GridLayoutManager(this, 2));

        emptyText = findViewById(R.id.info_txt);

        deleteLayout = findViewById(R.id.deletelayout);
        firstLayout = findViewById(R.id.firstlayout);

        selectAllBtn = findViewById(R.id.selectall);
        selectAllBtn.setOnClickListener(new NavClickListener(2, this));
        deleteAllBtn = findViewById(R.id.deleteall);
        deleteAllBtn.setOnClickListener(new LpgDeleteDismissClickListener(1, this));

        deleteAllLayoutBtn = findViewById(R.id.delete_all_layout);
        deleteAllLayoutBtn.setOnClickListener(new SellBikeDeleteModeClickListener(this, 1));

        findViewById(R.id.add_data).setOnClickListener(new MultiScreenBackClickListener(this, 5));
    }

    @Override
    public void onBackPressed() {
        // Back first leaves delete-selection mode if it is open, clearing selections and restoring
        // the normal toolbar; only a back press outside that mode finishes the activity.
        if (deleteLayout.getVisibility() == View.VISIBLE) {
            deleteLayout.setVisibility(View.GONE);
            firstLayout.setVisibility(View.VISIBLE);
            selectedPositions = new ArrayList<>();
            selectAllBtn.setImageResource(R.drawable.ic_unselect);
            deleteAllBtn.setVisibility(View.GONE);
            // Rebinding every cell lets onBindViewHolder hide the selection icons and refresh the
            // delete and select-all buttons from the now-empty selection.
            Objects.requireNonNull(docsList.getAdapter()).notifyDataSetChanged();
        } else {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        reloadDocuments();
    }

    /**
     * Reads the folder again and builds a new adapter instead of updating the old one, then
     * returns the screen to normal mode with no selections, whether or not files were found.
     */
    public void reloadDocuments() {
        selectedPositions = new ArrayList<>();
        files = new ArrayList<>();
        try {
            // listFiles returns null when the path is not a readable directory. requireNonNull
            // then throws, the catch logs it, and files stays empty, which leads to the
            // empty-state branch below.
            files.addAll(Arrays.asList(Objects.requireNonNull(new File(folderPath).listFiles())));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        if (files.size() > 0) {
            deleteAllLayoutBtn.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
            docsList.setVisibility(View.VISIBLE);
            // Reverses whatever order listFiles returned; the adapter and selectedPositions both
            // work on this reversed order.
            Collections.reverse(files);
            DocImageAdapter adapter = new DocImageAdapter(files);
            docsList.setAdapter(adapter);
        } else {
            deleteAllLayoutBtn.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
            docsList.setVisibility(View.GONE);
        }
        deleteLayout.setVisibility(View.GONE);
        firstLayout.setVisibility(View.VISIBLE);
        selectedPositions = new ArrayList<>();
        selectAllBtn.setImageResource(R.drawable.ic_unselect);
        deleteAllBtn.setVisibility(View.GONE);
    }

    /**
     * Set from the last EXIF read in request 105; 90, 180 and 270 are rotation degrees. Being a
     * field rather than a local, its value persists between results.
     */
    public int rotation = -1;

    @Override
    public void onActivityResult(int req, int res, Intent data) {

        // Request 102 only needs a notice and a refresh of the grid.
        if (req == 102 && res == RESULT_OK) {
            Toast.makeText(this, StringDecoder.decode(-67717567749472L), Toast.LENGTH_SHORT).show();
            reloadDocuments();
        }

        if (res == RESULT_OK && req == 105) {
            try {
                // ExifInterface is opened only when the content query yields a file path; with no
                // path, the image is treated as upright.
                String imagePath = getFilePathFromUri(data.getData());
                if (imagePath != null) {
                    ExifInterface exifReader = new ExifInterface(imagePath);
                    // The orientation falls back to ORIENTATION_NORMAL when the tag is absent;
                    // values other than the five cases below also reach the default.
                    int orientationFromExif = exifReader.getAttributeInt(StringDecoder.decode(-68026805394784L), ExifInterface.ORIENTATION_NORMAL);

                    // 1 and 2 mark a horizontal and a vertical flip, -1 no change
                    switch (orientationFromExif) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            rotation = 90;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            rotation = 180;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            rotation = 270;
                            break;
                        case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                            rotation = 1;
                            break;
                        case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                            rotation = 2;
                            break;
                        default:
                            rotation = -1;
                            break;
                    }

                } else {
                    rotation = -1;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            Bitmap bitmap = null;
            Display defaultDisplay = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            defaultDisplay.getSize(size);
            int screenWidth = size.x;
            int screenHeight = size.y;

            // This first pass decodes bounds only, without pixels, to learn the image size before
            // choosing inSampleSize. That stream is used up by the pass, so a second stream is
            // opened for the real decode.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream inputStream;
            try {
                inputStream = this.getContentResolver().openInputStream(data.getData());
                BitmapFactory.decodeStream(inputStream, null, options);
                if (inputStream != null) {
                    inputStream.close();
                }

                int imageWidth = options.outWidth;
                int imageHeight = options.outHeight;
                int inSampleSize = 1;
                // Applies only when the image is at least as wide as tall and wider than the
                // screen: 4000 px wide on a 1080 px screen gives 4000 / 1080 = 3 by integer
                // division.
                if (!(imageWidth < imageHeight || imageWidth <= screenWidth)) {
                    inSampleSize = imageWidth / screenWidth;
                }
                // Applies to portrait images taller than the screen, using the power of two
                // nearest the height ratio: 4000 high on a 2000 screen gives log(0.5)/log(0.5) =
                // 1, so 2, and 8000 high gives 2, so 4. The two conditions cannot both hold, so
                // otherwise the value stays 1.
                if (imageHeight > imageWidth && imageHeight > screenHeight) {
                    inSampleSize = (int) Math.pow(2.0d, (int) Math.round(Math.log((double) screenHeight / imageHeight) / Math.log(0.5d)));
                }
                BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                decodeOptions.inSampleSize = inSampleSize;
                InputStream imageStream = getContentResolver().openInputStream(data.getData());
                bitmap = BitmapFactory.decodeStream(imageStream, null, decodeOptions);
                if (imageStream != null) {
                    imageStream.close();
                }
            } catch (Exception ignored) {
                bitmap = null;
            }

            if (bitmap != null) {
                // Landscape images are capped by height at 60% of the screen, and portrait or
                // square ones by width at 85%, each at most 870 px, keeping the aspect ratio. On a
                // 2000 px high screen, a 1600x1000 bitmap is capped at 870 high and becomes
                // 1392x870.
                if (bitmap.getWidth() > bitmap.getHeight()) {
                    int maxHeight = (int) (screenHeight * 0.6);
                    if (maxHeight > 870) {
                        maxHeight = 870;
                    }
                    if (bitmap.getHeight() > maxHeight) {
                        bitmap = Bitmap.createScaledBitmap(bitmap, (bitmap.getWidth() * maxHeight) / bitmap.getHeight(), maxHeight, true);
                    }
                } else {
                    // On a 1080 px wide screen this gives 918, which is capped to 870, so a
                    // 1000x1500 bitmap becomes 870x1305 by integer division.
                    int maxWidth = (int) (screenWidth * 0.85);
                    if (maxWidth > 870) {
                        maxWidth = 870;
                    }
                    if (bitmap.getWidth() > maxWidth) {
                        bitmap = Bitmap.createScaledBitmap(bitmap, maxWidth, (bitmap.getHeight() * maxWidth) / bitmap.getWidth(), true);
                    }
                }
            }

            if (bitmap != null) {
                try {
                    String imagePath = getFilePathFromUri(data.getData());
                    if (imagePath == null) {
                        imagePath = data.getData().getPath();
                    }
                    if (imagePath != null) {
                        try {
                            ExifInterface exifReader = new ExifInterface(imagePath);
                            exifReader.getAttributeInt(StringDecoder.decode(-68129884609888L), ExifInterface.ORIENTATION_NORMAL);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // croppedBitmap starts as the scaled bitmap and is replaced only when a flip or
            // rotation applies.
            croppedBitmap = bitmap;

            if (bitmap == null) {
                // Nothing decoded: no flip or rotation, and the error toast below.
            } else if (rotation == 1) {
                croppedBitmap = flipBitmap(bitmap, true, false); // Horizontal flip
            } else if (rotation == 2) {
                croppedBitmap = flipBitmap(bitmap, false, true); // Vertical flip
            } else if (rotation != -1) {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotation);
                // createBitmap with a rotation matrix returns a new bitmap whose bounds fit the
                // rotated image, so 90 and 270 swap width and height.
                croppedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            if (croppedBitmap != null) {
                // On SDK levels above S, the crop screen waits for any app-open ad to close: the
                // runnable checks AppOpenManager.isShowingAd every 200 ms and re-posts itself
                // until the flag is false. Older levels start the crop screen at once.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // wait while an app-open ad is showing
                            if (AppOpenManager.isShowingAd) {
                                handler.postDelayed(this, 200);
                            } else {
                                startActivityForResult(new Intent(MySubDocumentsActivity.this, CropImageActivity.class), 303);
                            }
                        }
                    }, 200);
                } else {
                    startActivityForResult(new Intent(this, CropImageActivity.class), 303);
                }

            } else {
                Toast.makeText(this, StringDecoder.decode(-67751927487840L), Toast.LENGTH_SHORT).show();
            }
        }

        if (res == RESULT_OK && req == 104) {
            // The camera result is read from a file in the public Pictures directory whose name is
            // built around the fileName field. It is decoded at full size, and
            // ImageUtils.correctOrientation produces the bitmap to crop.
            File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), StringDecoder.decode(-68181424217440L) + this.fileName + StringDecoder.decode(-68202899053920L));
            Bitmap bitmap = BitmapFactory.decodeFile(camera.getAbsolutePath());
            croppedBitmap = ImageUtils.correctOrientation(camera, bitmap);

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // wait while an app-open ad is showing
                        if (AppOpenManager.isShowingAd) {
                            handler.postDelayed(this, 200);
                        } else {
                            startActivityForResult(new Intent(MySubDocumentsActivity.this, CropImageActivity.class), 303);
                        }
                    }
                }, 200);
            } else {
                startActivityForResult(new Intent(this, CropImageActivity.class), 303);
            }
            // The file is deleted once its pixels are held in croppedBitmap, so the delayed start
            // of the crop screen no longer needs it.
            camera.delete();
        }

        // The crop result is saved into folderPath under the current time in milliseconds, so each
        // save gets a new name unless two saves fall in the same millisecond.
        if (res == RESULT_OK && req == 303) {
            String path = folderPath;
            String fileName = String.valueOf(System.currentTimeMillis());
            Bitmap bitmap = CropImageActivity.cropBitmap;

            File folder = new File(path);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // The image is compressed into memory first at JPEG quality 100, then written to the
            // file in a single call.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            File destination = new File(path + StringDecoder.decode(-67983855721824L) + fileName + StringDecoder.decode(-68005330558304L));
            try {
                destination.createNewFile();
                FileOutputStream fos;
                fos = new FileOutputStream(destination);
                fos.write(bytes.toByteArray());
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The static bitmap from the pick or camera step is dropped once the crop has been
            // saved.
            croppedBitmap = null;
            Toast.makeText(this, StringDecoder.decode(-67932316114272L), Toast.LENGTH_SHORT).show();
            reloadDocuments();
        }

        super.onActivityResult(req, res, data);
    }

    /**
     * Returns null when the provider returns no cursor, lacks the column or has no row.
     */
    public String getFilePathFromUri(Uri uri) {
        // The projection asks for a single column, and the same name is looked up again to get its
        // index; getColumnIndex gives -1 when the provider lacks that column.
        String[] projection = {StringDecoder.decode(-68078345002336L)};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        int columnIndex = cursor.getColumnIndex(StringDecoder.decode(-68078345002336L));
        String path = columnIndex >= 0 && cursor.moveToFirst() ? cursor.getString(columnIndex) : null;
        cursor.close();
        return path;
    }

    /**
     * Mirrors the image by scaling by -1 on each requested axis; a flip keeps width and height
     * unchanged, and with both flags false the matrix stays identity.
     */
    public static Bitmap flipBitmap(Bitmap src, boolean horizontal, boolean vertical) {
        Matrix matrix = new Matrix();
        // Set scale to -1 to flip the bitmap
        float scaleX = horizontal ? -1 : 1;
        float scaleY = vertical ? -1 : 1;
        matrix.preScale(scaleX, scaleY);

        // Create a new bitmap with the flipped orientation
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    /**
     * Static, so the bitmap can be reached through the class without an instance. It is set before
     * CropImageActivity starts and set to null after a save.
     */
    public static Bitmap croppedBitmap;

    /**
     * Binds each file as a centre-cropped Glide thumbnail and reflects the activity's selection
     * state. The delete button shows only while some position is selected, and the select-all icon
     * shows as selected when every file is. Per-cell selection icons appear only while
     * deleteLayout is visible.
     */
    public final class DocImageAdapter extends RecyclerView.Adapter<DocImageAdapter.ImageViewHolder> {
        public final ArrayList<File> files;
        public final MySubDocumentsActivity activity = MySubDocumentsActivity.this;
        public int screenHeight;
        public int screenWidth;

        public DocImageAdapter(ArrayList<File> files) {
            this.files = files;
            // Screen size in pixels is read once per adapter and reused for every cell's
            // dimensions.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) MySubDocumentsActivity.this.getSystemService(StringDecoder.decode(-67455574744416L));
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            this.screenHeight = displayMetrics.heightPixels;
            this.screenWidth = displayMetrics.widthPixels;
        }

        @Override
        public int getItemCount() {
            return this.files.size();
        }

        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.doc_img_item, parent, false));
        }

        @Override
        public void onBindViewHolder(ImageViewHolder holder, @SuppressLint("RecyclerView") int position) {
            Glide.with(MySubDocumentsActivity.this).load(Uri.fromFile(files.get(position))).centerCrop().into(holder.docImage);
            holder.docImage.setOnClickListener(new DocPreviewClickListener(this, position));

            // Each bind recomputes the activity-wide buttons from selectedPositions, so any rebind
            // keeps them in step with the current selection.
            if (selectedPositions.size() > 0) {
                deleteAllBtn.setVisibility(View.VISIBLE);
                if (selectedPositions.contains(position)) {
                    holder.selectionIcon.setImageResource(R.drawable.tic_select);
                } else {
                    holder.selectionIcon.setImageResource(R.drawable.tic_unselect);
                }
            } else {
                deleteAllBtn.setVisibility(View.GONE);
                holder.selectionIcon.setImageResource(R.drawable.tic_unselect);
            }
            // Compares against the activity's files field, which is the same list passed to this
            // adapter: 3 selected out of 3 files shows ic_select.
            if (selectedPositions.size() == MySubDocumentsActivity.this.files.size()) {
                selectAllBtn.setImageResource(R.drawable.ic_select);
            } else {
                selectAllBtn.setImageResource(R.drawable.ic_unselect);
            }

            // The listener gets the adapter and the position captured at bind time; that capture
            // is why the RecyclerView lint check is suppressed on the parameter.
            holder.selectionIcon.setOnClickListener(new DocSelectExpenseOpenClickListener(this, position, 0));

            if (deleteLayout.getVisibility() == View.VISIBLE) {
                holder.selectionIcon.setVisibility(View.VISIBLE);
            } else {
                holder.selectionIcon.setVisibility(View.GONE);
            }
        }

        public final class ImageViewHolder extends RecyclerView.ViewHolder {
            public ImageView docImage, selectionIcon;

            public ImageViewHolder(View itemView) {
                super(itemView);
                selectionIcon = itemView.findViewById(R.id.selectionimg);
                docImage = itemView.findViewById(R.id.doc_img);
                // Each thumbnail is half the screen wide and a third of it high: a 1080x2340
                // screen gives 540x780.
                docImage.setLayoutParams(new RelativeLayout.LayoutParams((DocImageAdapter.this.screenWidth / 2), (DocImageAdapter.this.screenHeight / 3)));
            }
        }
    }
}
