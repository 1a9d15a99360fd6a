/*
 * Runs the card editor screen. It loads a card or photo-frame image from the app's assets, scales
 * it to the screen, and places up to four styled text views at positions taken from a per-design
 * text model. Other screens are started with request codes, and onActivityResult turns their
 * results into one of several things: a new background, draggable text or quote views, bitmap
 * stickers, or a camera or gallery photo under the frame. onTouch drags and pinch-zooms the photo
 * below the frame through a shared Matrix. Saving copies the editor layout's drawing cache into a
 * JPEG in an app-named folder on external storage, then opens the preview screen.
 */
package welledor.weddingcardmaker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import welledor.weddingcardmaker.Sticker.StickerView;

public  class CardActivity extends Activity implements View.OnTouchListener, View.OnClickListener {

    /**
     * Request codes for startActivityForResult. onActivityResult switches on them, so the values
     * here are all distinct from one another.
     */
    public static final int RESULT_FROM_BACK_GRID = 7;
    public static final int RESULT_FROM_TXT = 0x0001;
    public static final int RESULT_FROM_STICKER = 4;
    public static final int RESULT_FROM_QOUTE = 2;
    public static final int STOEDIT = 10 ;


    public LinearLayout toolbar;
    public LinearLayout sideBar;
    public LinearLayout seekLayout;
    public FingerView currentView;
    public Uri imageUri;
    public String textValue;
    public Bitmap currentBitmap;
    public static final String TAG = "Touch";
    public int screenWidth;
    public int screenHeight;
    public DisplayMetrics metrics;
    public String[] cardAssets;
    public String[] frameAssets;
    /**
     * Static, so it outlives this activity instance. save() writes the latest editor snapshot
     * here.
     */
    public static Bitmap selectedImage;

    public boolean isCard;
    public boolean isFrame=false;
    /**
     * Index into cardAssets or frameAssets and into the matching models list. It is set from the
     * picker result and read by loadSelectedCard.
     */
    public static int selected;
    public static final int RESULT_FROM_CAMERA =11 ;
    public File mFileTemp;
    public TextView demoText;
    public SimpleDateFormat timeFormat;
    public Time time;
    public CustomTextView txtDate;
    public CustomTextView txtTime;

    /**
     * Index into textList of the text view added last. SendText reads it.
     */
    public static int selectedPos;

    //////***************************  ViewList   ***************************//////
    public ArrayList<FingerView> textStickers = new ArrayList<>();
    /**
     * Kept parallel to textStickers: entry i holds the string behind the view whose tag is i.
     */
    public ArrayList<String> textList = new ArrayList<>();
    public ImageView btnCard;
    public ImageView btnSticker;

    public ImageView btnQuotes;
    public ImageView btnPreview;





    /**
     * Rendering of demoText used as the image of the latest quote view.
     */
    public Bitmap textBitmap;
    public CustomText txtEdit;
    public CustomText txtEdit2;
    public FrameLayout editorLayout;
    /**
     * The sticker currently in edit mode, or null before the first sticker is added. A touch on
     * the photo or the editor background takes it out of edit mode.
     */
    public StickerView mCurrent;
    public Context mContext;
    /**
     * Stickers in the order addSticker added them; onTop moves an entry to the end.
     */
    public ArrayList<View> mViews;
    public DrawView mDrawView;
    public ImageButton btnClose;
    public ImageView btnAddText;
    public ImageView btnPrev;
    public SeekBar seekBar;
    public TextView seekValueText;
    /**
     * Brush width last chosen, always the seek bar progress plus one.
     */
    public static int seek_progress;
    public static final int RESULT_FROM_GALLARY = 16;
    public static final int RESULT_FROM_VIEW = 18;




    /**
     * Static copy of the app name, which also serves as the save folder name.
     */
    public static String FOLDER_NAME = "";
    public HNYTextModel textModel;
    public String savedPath;
    public String folderName;

    public ImageView btnGallery;


    public static int hour;
    public static int minute;

    public Calendar calendar;
    public int year;
    public int month;
    public int dayOfMonth;

    /**
     * Folder for saved images, or the storage root when that folder couldn't be created.
     */
    public File mGalleryFolder;


    public ImageView photoImage,photoView;
    /**
     * Moves the photo under the frame. touchMode 1 drags, 2 zooms and 0 means none. Each move
     * rebuilds matrix from savedMatrix plus the whole gesture since it began, so per-event deltas
     * never pile up.
     */
    public boolean onTouch(View view, MotionEvent motionEvent) {
        this.dumpEvent(motionEvent);
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                // Snapshot of the current transform; every move in this gesture offsets from it.
                savedMatrix.set(matrix);
                startPoint.set(motionEvent.getX(), motionEvent.getY());
                Log.d(TAG, "mode=DRAG");
                touchMode = 1;

                // Touching the photo ends sticker editing.
                if(mCurrent != null)
                {
                    mCurrent.setInEdit(false);
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                touchMode = 0;
                Log.d(TAG, "mode=NONE");
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                oldDistance = this.spacing(motionEvent);
                Log.d(TAG, "oldDist=" + oldDistance);
                // At 10 px or less the two fingers count as one and zoom does not start. For
                // example, fingers at (0,0) and (30,40) are 50 px apart, which switches to zoom.
                if (oldDistance > 10.0f) {
                    savedMatrix.set(matrix);
                    this.midPoint(this.midPoint, motionEvent);
                    touchMode = 2;
                    Log.d(TAG, "mode=ZOOM");
                }
                break;
            }
            // Lifting any finger ends the zoom. The finger left down drags on from the zoomed
            // matrix, starting where it is now.
            case MotionEvent.ACTION_POINTER_UP: {
                touchMode = 0;
                savedMatrix.set(matrix);
                // getActionIndex is the finger that lifts. With two pointers down, the remaining
                // one is index 1 when index 0 lifts, and index 0 otherwise.
                int left = motionEvent.getActionIndex() == 0 ? 1 : 0;
                startPoint.set(motionEvent.getX(left), motionEvent.getY(left));
                Log.d(TAG, "mode=NONE");
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Any mode other than zoom, including 0 after a finger lifts, falls through to a
                // plain drag.
                if (touchMode != 1) {
                    if (touchMode == 2) {
                        float newDistance = this.spacing(motionEvent);
                        Log.d(TAG, "newDist=" + newDistance);
                        if (newDistance > 10.0f) {
                            matrix.set(savedMatrix);
                            // Scale is relative to the spacing when the second finger landed: 100
                            // px growing to 150 px gives 1.5, applied about the midpoint saved at
                            // that moment.
                            float scale = newDistance / oldDistance;
                            matrix.postScale(scale, scale, this.midPoint.x, this.midPoint.y);
                        } else {
                            // With the fingers 10 px apart or closer, the zoom turns into a drag
                            // measured from the first finger's start point.
                            matrix.set(savedMatrix);

                            matrix.postTranslate(motionEvent.getX() - startPoint.x, motionEvent.getY() - startPoint.y);
                        }
                    }
                    else {
                        matrix.set(savedMatrix);

                        matrix.postTranslate(motionEvent.getX() - startPoint.x, motionEvent.getY() - startPoint.y);

                    }
                }
                else {
                    matrix.set(savedMatrix);

                    matrix.postTranslate(motionEvent.getX() - startPoint.x, motionEvent.getY() - startPoint.y);

                }

                break;
            }
        }
        // Applied after every event, including events that leave the matrix unchanged.
        photoView.setImageMatrix(this.matrix);
        return true;
    }

    /**
     * Logs the action name plus each pointer's id and position as one line.
     */
    private void dumpEvent(MotionEvent motionEvent) {
        // Indexed by the masked action code, so that code must fall in 0..9.
        String[] names = {"DOWN", "UP", "MOVE", "CANCEL", "OUTSIDE", "POINTER_DOWN", "POINTER_UP", "7?", "8?", "9?"};
        StringBuilder builder = new StringBuilder();
        int action = motionEvent.getAction();
        int act = action & MotionEvent.ACTION_MASK;
        builder.append("event ACTION_").append(names[act]);
        // Only ACTION_POINTER_DOWN and ACTION_POINTER_UP carry a pointer index in the high bits.
        if (act == MotionEvent.ACTION_POINTER_DOWN || act == MotionEvent.ACTION_POINTER_UP) {
            // For example, ACTION_POINTER_DOWN for the second finger is 0x0105; shifting by 8
            // leaves index 1.
            builder.append("(pid ").append(action >> MotionEvent.ACTION_POINTER_INDEX_SHIFT);
            builder.append(")");
        }
        builder.append("[");
        int i = 0;
        while (i < motionEvent.getPointerCount()) {
            builder.append("#").append(i);
            builder.append("(pid ").append(motionEvent.getPointerId(i));
            builder.append(")=").append((int) motionEvent.getX(i));
            builder.append(",").append((int) motionEvent.getY(i));
            i++;
            // Skips the separator after the last pointer, so two pointers log as
            // #0(...)=x,y;#1(...)=x,y.
            if (i >= motionEvent.getPointerCount()) continue;
            builder.append(";");
        }
        builder.append("]");
        Log.d(TAG, builder.toString());
    }

    /**
     * Transform applied to photoView. savedMatrix holds it as it stood when the current gesture
     * began.
     */
    public Matrix matrix = new Matrix();
    public PointF midPoint = new PointF();
    public int touchMode = 0;
    /**
     * Finger spacing captured at ACTION_POINTER_DOWN. Only values above 10 start a zoom, so the
     * divisor used during ACTION_MOVE is then above 10.
     */
    public float oldDistance = 1.0f;
    public Matrix savedMatrix = new Matrix();
    public PointF startPoint = new PointF();
    /**
     * Euclidean distance between pointers 0 and 1. Callers use it only when two pointers are down.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float)Math.sqrt(x * x + y * y);
    }
    /**
     * Writes the average of pointers 0 and 1 into pointF; zoom scales around this centre.
     */
    private void midPoint(PointF pointF, MotionEvent motionEvent) {
        pointF.set((motionEvent.getX(0) + motionEvent.getX(1)) / 2.0f, (motionEvent.getY(0) + motionEvent.getY(1)) / 2.0f);
    }



    @SuppressLint("StaticFieldLeak")
    private void loadSelectedCard() {
        new AsyncTask<Void, Void, Void>() {

            ProgressDialog progressDialog;
            Bitmap loadedBitmap = null;


            @Override
            protected void onPreExecute() {

                progressDialog = new ProgressDialog(CardActivity.this);
                progressDialog.setMessage("Loading...");
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(false);
                progressDialog.show();
            }


            @Override
            protected Void doInBackground(Void... params) {

                try {

                    if (isCard) {


                        // Asset names come from getAssets().list in onCreate, so selected must be
                        // a valid index into that listing.
                        loadedBitmap = BitmapFactory.decodeStream(getApplicationContext().getAssets().open("Magazine/" + cardAssets[selected]));


                        // Designs are laid out for a 720x1280 screen, and each axis is scaled to
                        // the real screen. A 720x1280 asset becomes 1080x1920 on a 1080x1920
                        // screen and 1080x2340 on a 1080x2340 one; integer division truncates.
                        loadedBitmap = Bitmap.createScaledBitmap(loadedBitmap, screenWidth * (loadedBitmap.getWidth()) / 720,
                                screenHeight * loadedBitmap.getHeight() / 1280,
                                false);


                        // An instance is built before the static models list is read. The design's
                        // text model shares the asset's index.
                        new TextDimensions();
                        textModel = TextDimensions.models.get(selected);





                    } else if (isFrame) {


                        // Frames come from their own asset folder and have their own model list.
                        loadedBitmap = BitmapFactory.decodeStream(getApplicationContext().getAssets().open("photo_frames/" + frameAssets[selected]));

                        loadedBitmap = Bitmap.createScaledBitmap(loadedBitmap, (screenWidth * (loadedBitmap.getWidth())) / 720,
                                screenHeight * loadedBitmap.getHeight() / 1280,
                                false);


                        new Dimention_frame();
                        textModel = Dimention_frame.models.get(selected);

                    } else if (!isFrame && !isCard) {

                        loadedBitmap = BitmapFactory.decodeStream(getApplicationContext().getAssets().open("Magazine/" + cardAssets[0]));
                        loadedBitmap = Bitmap.createScaledBitmap(loadedBitmap, screenWidth * (loadedBitmap.getWidth()) / 720,
                                screenHeight * loadedBitmap.getHeight() / 1280,
                                false);


                        new TextDimensions();
                        textModel = TextDimensions.models.get(0);

                    }

                } catch (IOException e) {
                    // After a failed read, loadedBitmap stays null and textModel keeps its
                    // previous value.
                    e.printStackTrace();
                }
                return null;
            }

            @SuppressLint("WrongConstant")
            @Override
            protected void onPostExecute(Void result) {

                // Only frames have a photo slot, so the gallery button is shown for them. When
                // neither flag is set, its visibility is left as it was.
                if (isFrame) {
                    btnGallery.setVisibility(View.VISIBLE);
                }
                if (isCard) {
                    btnGallery.setVisibility(View.GONE);
                }


                // A null bitmap from a failed load clears the image.
                photoImage.setImageBitmap(loadedBitmap);
                // demoText only serves as a rendering source for quote bitmaps and stays hidden.
                demoText.setVisibility(View.INVISIBLE);

                // no_frame 0 means a date-only layout: one text whose size also scales with screen
                // width. For example, textsize1 40 on a 1080 px screen gives 60.
                if (textModel.no_frame == 0) {
                    txtDate.setVisibility(View.VISIBLE);
                    txtTime.setVisibility(View.GONE);
                    txtEdit.setVisibility(View.GONE);
                    txtEdit2.setVisibility(View.GONE);

                    txtDate.setTextFont(textModel.font1);
                    txtDate.setTextColor(Color.parseColor(textModel.color1));
                    txtDate.setTextSize(screenWidth * textModel.textsize1 / 720);
                    FrameLayout.LayoutParams params_txt1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    // Margins map 720x1280 design coordinates to the screen: x1 100 on a 1080 px
                    // wide screen gives a left margin of 150.
                    params_txt1.leftMargin = screenWidth * textModel.x1 / 720;
                    params_txt1.topMargin = screenHeight * textModel.y1 / 1280;
                    txtDate.setLayoutParams(params_txt1);

                } else {


                    // Otherwise all four texts are shown, sized by the model's raw values with no
                    // screen scaling.
                    txtDate.setTextFont(textModel.font1);
                    txtDate.setTextColor(Color.parseColor(textModel.color1));
                    txtDate.setTextSize(textModel.textsize1);
                    FrameLayout.LayoutParams params_txt1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    params_txt1.leftMargin = screenWidth * textModel.x1 / 720;
                    params_txt1.topMargin = screenHeight * textModel.y1 / 1280;
                    txtDate.setLayoutParams(params_txt1);
                    txtDate.setVisibility(View.VISIBLE);

                    txtTime.setTextFont(textModel.font2);
                    txtTime.setTextColor(Color.parseColor(textModel.color2));
                    txtTime.setTextSize(textModel.textsize2);
                    FrameLayout.LayoutParams params_txt2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    params_txt2.leftMargin = screenWidth * textModel.x2 / 720;
                    params_txt2.topMargin = screenHeight * textModel.y2 / 1280;
                    txtTime.setLayoutParams(params_txt2);
                    txtTime.setVisibility(View.VISIBLE);

                    txtEdit.setTextFont(textModel.font3);
                    txtEdit.setTextColor(Color.parseColor(textModel.color3));
                    txtEdit.setTextSize(textModel.textsize3);
                    FrameLayout.LayoutParams params_txt3 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    params_txt3.leftMargin = screenWidth * textModel.x3 / 720;
                    params_txt3.topMargin = screenHeight * textModel.y3 / 1280;
                    txtEdit.setLayoutParams(params_txt3);
                    txtEdit.setVisibility(View.VISIBLE);

                    txtEdit2.setTextFont(textModel.font4);
                    txtEdit2.setTextColor(Color.parseColor(textModel.color4));
                    txtEdit2.setTextSize(textModel.textsize4);
                    FrameLayout.LayoutParams params_txt4 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    params_txt4.leftMargin = screenWidth * textModel.x4 / 720;
                    params_txt4.topMargin = screenHeight * textModel.y4 / 1280;
                    txtEdit2.setLayoutParams(params_txt4);
                    txtEdit2.setVisibility(View.VISIBLE);
                }


                // Dismissed last, after every view has been updated.
                progressDialog.dismiss();
            }

        }.execute();
    }



    @SuppressLint("ResourceType")
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_layout);
        // Keeps the display on while editing.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;
        // folderName must be set here, before createFolders builds the save folder path from it.
        FOLDER_NAME = folderName = getResources().getString(R.string.app_name);
        mGalleryFolder = createFolders();
        // getScreenSize uses mContext when sizing the draw colour dialog.
        mContext = getApplicationContext();
        mViews = new ArrayList<>();

        toolbar = findViewById(R.id.r1);
        sideBar = findViewById(R.id.sider);
        seekLayout = findViewById(R.id.seek_lay);
        editorLayout = findViewById(R.id.flEditor);
        // Tapping the editor background ends sticker editing.
        editorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mCurrent != null) {
                    mCurrent.setInEdit(false);
                }
            }
        });
        photoImage = findViewById(R.id.ivPhotoImage);
        btnCard = findViewById(R.id.btn_card);
        btnSticker = findViewById(R.id.btn_stick);
        btnQuotes = findViewById(R.id.btn_qts);
        btnPreview = findViewById(R.id.btn_preview);
        btnClose = findViewById(R.id.btnclose);
        btnAddText = findViewById(R.id.btn_addtxt);
        btnPrev = findViewById(R.id.btn_pre);
        seekBar = findViewById(R.id.seek1);
        seekValueText = findViewById(R.id.text);
        photoView = findViewById(R.id.imageView2);
        btnGallery = findViewById(R.id.btn_galary);

        // This activity's onTouch moves and zooms the photo.
        photoView.setOnTouchListener(this);


        txtEdit = findViewById(R.id.txt_edit);
        txtEdit2 = findViewById(R.id.txt_edit2);
        txtDate = findViewById(R.id.txt_date);
        txtTime = findViewById(R.id.txt_time);

        // onClick dispatches on the view id to open the date or time picker.
        txtDate.setOnClickListener(this);
        txtTime.setOnClickListener(this);

        // Tags 0 and 1 mark the date and time views; onClick itself goes by id.
        txtDate.setTag(0);
        txtTime.setTag(1);


        // Today's date and time seed the pickers. Of these, only hour and minute are static.
        calendar = Calendar.getInstance();
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        // The camera writes to this one file, reused for every capture. Internal storage is the
        // fallback when external storage isn't mounted.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            this.mFileTemp = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
        } else {
            this.mFileTemp = new File(this.getFilesDir(), "temp_photo.jpg");
        }

        // setupDrawView assigns mDrawView, which setListeners needs, so these two calls must stay
        // in this order.
        setupDrawView();
        setListeners();


        demoText = findViewById(R.id.txt_demo);
        btnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The launch is queued, so save() still runs within this click. It stores the
                // snapshot in selectedImage before the new activity's onCreate can run on the main
                // thread.
                startActivityForResult(new Intent(getApplicationContext(),ViewActivity.class),RESULT_FROM_VIEW);
                save();

            }
        });
        btnCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result carries isCard, isFrame and position for loadSelectedCard.
                startActivityForResult(new Intent(getApplicationContext(),Tab_Activity.class),RESULT_FROM_BACK_GRID);
            }
        });
        btnQuotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(getApplicationContext(),Qoutes.class),RESULT_FROM_QOUTE);
            }
        });
        btnSticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(CardActivity.this,Sticker_Activity.class), RESULT_FROM_STICKER);
            }
        });
        btnPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Edit handles on stickers and text views are hidden first, so they don't appear
                // in the saved image.
                if(mCurrent != null) {
                    mCurrent.setInEdit(false);
                }
                for (int j = 0; j < textStickers.size(); j++) {
                    textStickers.get(j).hidePushView();
                }

             // A failed save shows nothing and skips the preview.
             if(saveImage()){


                Toast.makeText(getApplicationContext(), "Image Saved in " + folderName, Toast.LENGTH_SHORT).show();

                final Intent i = new Intent(CardActivity.this, Preview.class);
                // Preview receives the saved file's path.
                i.putExtra("ImagePath", savedPath);

                       // When Ads.ShowFBFullAd returns true, the preview waits for the
                       // interstitial's dismiss or error callback. Otherwise it starts at once.
                       if (Ads.ShowFBFullAd(CardActivity.this,true)) {

                           InterstitialAd interstitialAd = Splash.interstitialAdFB;
                           interstitialAd.loadAd(
                                   interstitialAd.buildLoadAdConfig()
                                           .withAdListener(new InterstitialAdListener() {
                                               @Override
                                               public void onInterstitialDisplayed(Ad ad) {
                                                   // Interstitial displayed callback
                                               }

                                               @Override
                                               public void onInterstitialDismissed(Ad ad) {
                                                   // Interstitial dismissed callback
                                                   Log.e("TAG", "Interstitial ad dismissed.");
                                                   Ads.ShowFBFullAd(CardActivity.this,false);
                                                   startActivity(i);
                                               }

                                               @Override
                                               public void onError(Ad ad, AdError adError) {
                                                   // Ad error callback
                                                   Log.e("TAG", "Interstitial ad dismissed.");
                                                   Ads.ShowFBFullAd(CardActivity.this,false);
                                                   startActivity(i);

                                               }

                                               @Override
                                               public void onAdLoaded(Ad ad) {

                                                   // Interstitial ad is loaded and ready to be displayed

                                               }

                                               @Override
                                               public void onAdClicked(Ad ad) {
                                                   // Ad clicked callback
                                               }

                                               @Override
                                               public void onLoggingImpression(Ad ad) {
                                                   // Ad impression logged callback
                                               }
                                           })
                                           .build());


                       } else {
                           startActivity(i);
                       }
                 }

            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the brush size panel opened from the draw menu.
                seekLayout.setVisibility(View.INVISIBLE);
            }
        });
        btnAddText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAddTextDialog();
            }
        });
        btnGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lets the user pick a camera or gallery photo for the frame's slot.
                selectPipPhoto();
            }
        });
        findViewById(R.id.btn_draw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The drawing layer takes the editor's touches only while drawing is on.
                mDrawView.setEnabled(!mDrawView.isEnabled());
                view.setSelected(mDrawView.isEnabled());
                if (mDrawView.isEnabled()) {
                    // The draw menu opens only when drawing has just been switched on.
                    showDrawMenu();
                }
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Progress 0 maps to width 1, so the brush is never zero wide.
                seek_progress = i + 1;
                seekValueText.setText(String.valueOf(seek_progress));
                mDrawView.setDrawWidth(seek_progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // A failed listing leaves cardAssets or frameAssets null. loadSelectedCard then fails when
        // it indexes them.
        try {
            cardAssets = getApplicationContext().getAssets().list("Magazine");
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            frameAssets = getApplicationContext().getAssets().list("photo_frames");
        } catch (IOException e) {
            e.printStackTrace();
        }


        // On this first load isCard and isFrame are still false, so the first card is shown.
        loadSelectedCard();







    }


    /**
     * Adds a bitmap sticker over the editor and makes it the one being edited. It also wires the
     * delete, edit and bring-to-front callbacks.
     */
    private void addSticker(Bitmap bitmap) {

        final StickerView sticker = new StickerView(this);
        sticker.setBitmap(bitmap);
        sticker.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                // Removing from both mViews and the layout keeps the two in step.
                mViews.remove(sticker);
                editorLayout.removeView(sticker);
            }

            @Override
            public void onEdit(StickerView stickerView) {
                // mCurrent is non-null here, because setCurrentEdite below runs as soon as the
                // sticker is added.
                mCurrent.setInEdit(false);
                mCurrent = stickerView;
                mCurrent.setInEdit(true);
            }

            @Override
            public void onTop(StickerView stickerView) {
                // Moves the sticker to the end of mViews; a sticker already last returns early.
                // Only the list order changes here, not the child order in editorLayout.
                int position = mViews.indexOf(stickerView);
                if (position == mViews.size() - 1) {
                    return;
                }
                StickerView stickerTemp = (StickerView) mViews.remove(position);
                mViews.add(mViews.size(), stickerTemp);
            }
        });

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(300,300,Gravity.CENTER);
        sticker.setLayoutParams(params);
        // addView with lp replaces the 300x300 params set just above, so the sticker's view fills
        // editorLayout.
        editorLayout.addView(sticker, lp);
        mViews.add(sticker);
        // The new sticker takes edit mode from any previous one.
        setCurrentEdite(sticker);
    }


    /**
     * Only one sticker is in edit mode at a time: the old one leaves it before the new one enters.
     */
    private void setCurrentEdite(StickerView stickerView) {
        if (mCurrent != null) {
            mCurrent.setInEdit(false);
        }
        mCurrent = stickerView;
        mCurrent.setInEdit(true);
    }
    @SuppressLint({"DefaultLocale", "NewApi", "WrongConstant"})
    public void onClick(View view) {
        int id = view.getId();
        // Clicks come from txtDate and txtTime; any other id does nothing.
        if (id != R.id.txt_date) {
            if (id == R.id.txt_time) {

                timepick();
            }
        } else {

            datepick();
        }

    }
    /**
     * Opens a date picker at the date read in onCreate and writes the pick into txtDate as
     * dd/MM/yyyy.
     */
    public void datepick() {
        new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @SuppressLint("DefaultLocale")
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        try {
                            SimpleDateFormat sourceSdf = new SimpleDateFormat("dd/MM/yyyy");
                            // The picker's month is zero-based, hence the +1. Parsing and
                            // reformatting pads day and month: day 5 with monthOfYear 2 gives
                            // "5/3/..." and then "05/03/...". Any failure leaves the text
                            // unchanged.
                            String selectedDate = dayOfMonth + "/"
                                    + (monthOfYear + 1) + "/" + year;
                            String out = sourceSdf.format(sourceSdf.parse(selectedDate));

                            txtDate.setText(out);
                        } catch (Exception e) {

                        }
                    }
                }, year, month, dayOfMonth).show();
    }

    /**
     * Opens a time picker at the time read in onCreate, in the device's 12- or 24-hour mode, and
     * writes the pick into txtTime.
     */
    public void timepick() {

        new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {


            @Override
            public void onTimeSet(TimePicker picker, int hourOfDay, int minuteOfHour) {
                try {
                    // Parsed with HH:mm and shown through java.sql.Time, which prints HH:mm:ss.
                    // For example, 9 and 5 give "9:5" and then "09:05:00". Any failure leaves the
                    // text unchanged.
                    String selectedtime = String.valueOf(hourOfDay) + ":"
                            + String.valueOf(minuteOfHour);

                    timeFormat = new SimpleDateFormat("HH:mm");

                    time = new Time(timeFormat.parse(selectedtime).getTime());
                    txtTime.setText(String.valueOf(time));

                } catch (Exception e) {

                }
            }
        }, hour, minute, DateFormat.is24HourFormat(this)).show();



    }

    /**
     * Opens the text editor on the text at selectedPos. The context must be the CardActivity that
     * holds the sticker, because of the cast.
     */
    public static  void SendText(Context context) {


        // selectedPos must be a valid index into textList.
        String txt = ((CardActivity) context).textList.get(selectedPos);
        Intent intent = new Intent(context, Add_Txt_Activity.class);
        // The result returns as RESULT_FROM_TXT, which adds a new text view.
        intent.putExtra("Text", txt);
        ((Activity) context).startActivityForResult(intent, RESULT_FROM_TXT);


    }
    @SuppressLint("WrongConstant")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RESULT_FROM_BACK_GRID:
                    // Sets the design choice that loadSelectedCard reads, then reloads.
                    if (data != null) {
                        isCard = data.getBooleanExtra("isCard", false);
                        isFrame = data.getBooleanExtra("isFrame", false);
                        selected = data.getIntExtra("position", 0);
                        loadSelectedCard();

                    }

                    break;



                case RESULT_FROM_TXT:
                    // inflate with a root attaches the layout to editorLayout, so the newly added
                    // view is its last child.
                    LayoutInflater.from(this).inflate(R.layout.raw_stick, editorLayout);
                    currentView = (FingerView) editorLayout.getChildAt(editorLayout.getChildCount() - 1);
                    // The tag stores the view's index in textStickers.
                    currentView.setTag(textStickers.size());
                    textStickers.add(currentView);
                    // data must be non-null here. The text added to textList lines up with the new
                    // view's tag.
                    textList.add(data.getStringExtra("Text"));
                    selectedPos = textStickers.size() - 1;
                    // Inside this case requestCode is RESULT_FROM_TXT, so the text bitmap is always
                    // applied.
                    if (requestCode == RESULT_FROM_TXT) {
                        // The text image comes from Add_Txt_Activity.bmp and is cropped to its
                        // content before use.
                        currentView.setDrawable(new BitmapDrawable(TrimBitmap(Add_Txt_Activity.bmp)));



                    } else {
                        Add_Txt_Activity.bmp = null;

                    }
                    // After this loop only the new view shows its edit controls.
                    for (int j = 0; j < textStickers.size(); j++) {
                        textStickers.get(j).hidePushView();
                    }

                    currentView.showPushView();
                    break;


                case RESULT_FROM_QOUTE:
                    // The quote is drawn into the hidden demoText, and its drawing cache becomes
                    // the quote view's image.
                    textValue = data.getStringExtra("Text");
                    demoText.setText(textValue);

                    demoText.setDrawingCacheEnabled(true);
                    demoText.buildDrawingCache();
                    textBitmap = Bitmap.createBitmap(demoText.getDrawingCache());

                    LayoutInflater.from(this).inflate(R.layout.raw_stick, editorLayout);
                    currentView = (FingerView) editorLayout.getChildAt(editorLayout.getChildCount() - 1);
                    currentView.setTag(textStickers.size());
                    textStickers.add(currentView);
                    textList.add(textValue);
                    selectedPos = textStickers.size() - 1;
                    // requestCode equals RESULT_FROM_QOUTE in this case, so the trimmed quote
                    // bitmap is always used.
                    if (requestCode == RESULT_FROM_QOUTE) {
                        currentView.setDrawable(new BitmapDrawable(TrimBitmap(textBitmap)));



                    } else {
                        Add_Txt_Activity.bmp = null;

                    }
                    for (int j = 0; j < textStickers.size(); j++) {
                        textStickers.get(j).hidePushView();
                    }

                    currentView.showPushView();

                    break;
                case RESULT_FROM_STICKER:
                    // Sticker_Activity.bmp1 holds the chosen sticker image.
                    addSticker(Sticker_Activity.bmp1);
                    break;


                case RESULT_FROM_CAMERA:
                    // Reads the photo the camera wrote to mFileTemp, the file selectPipPhoto
                    // passed as the capture output.
                    currentBitmap = BitmapCompression.decodeFile(mFileTemp, screenHeight, screenWidth);
                    currentBitmap = BitmapCompression.adjustImageOrientation(mFileTemp, currentBitmap);
                    // A mutable ARGB_8888 copy is what appears in the photo slot under the frame.
                    currentBitmap = currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    photoView.setImageBitmap(currentBitmap);


                    break;
                case RESULT_FROM_GALLARY:

                    // Content URI of the picked image.
                    imageUri = data.getData();

                    try {

                        currentBitmap = BitmapCompression.getCorrectlyOrientedImage(getApplicationContext(), imageUri,screenHeight);
                        currentBitmap = currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
                        photoView.setImageBitmap(currentBitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;

                case RESULT_FROM_VIEW:
                    // Returning from ViewActivity reloads the current design.
                    loadSelectedCard();
                    break;





            }

        }

    }

    /**
     * Crops fully transparent margins. Each edge scan stops at the first row or column holding an
     * opaque pixel. The width and height include the last opaque column and row: opaque columns
     * 10..49 give width 40.
     */
    public static Bitmap TrimBitmap(Bitmap bmp) {
        // The bitmap must hold at least one pixel other than Color.TRANSPARENT, which is 0;
        // otherwise every bound stays -1. A pixel counts as content unless all of its bits are
        // zero.
        int imgHeight = bmp.getHeight();
        int imgWidth  = bmp.getWidth();

        //TRIM WIDTH - LEFT
        int startWidth = -1;
        for(int x = 0; x < imgWidth; x++) {
            // -1 means "not found yet", so an edge found at 0 ends the scan like any other.
            if (startWidth == -1) {
                for (int y = 0; y < imgHeight; y++) {
                    if (bmp.getPixel(x, y) != Color.TRANSPARENT) {
                        startWidth = x;
                        break;
                    }
                }
            } else break;
        }

        //TRIM WIDTH - RIGHT
        int endWidth = -1;
        // Scans from the right edge inward, so endWidth is the last content column.
        for(int x = imgWidth - 1; x >= 0; x--) {
            if (endWidth == -1) {
                for (int y = 0; y < imgHeight; y++) {
                    if (bmp.getPixel(x, y) != Color.TRANSPARENT) {
                        endWidth = x;
                        break;
                    }
                }
            } else break;
        }


        //TRIM HEIGHT - TOP
        int startHeight = -1;
        for(int y = 0; y < imgHeight; y++) {
            if (startHeight == -1) {
                for (int x = 0; x < imgWidth; x++) {
                    if (bmp.getPixel(x, y) != Color.TRANSPARENT) {
                        startHeight = y;
                        break;
                    }
                }
            } else break;
        }

        //TRIM HEIGHT - BOTTOM
        int endHeight = -1;
        for(int y = imgHeight - 1; y >= 0; y--) {
            if (endHeight == -1) {
                for (int x = 0; x < imgWidth; x++) {
                    if (bmp.getPixel(x, y) != Color.TRANSPARENT) {
                        endHeight = y;
                        break;
                    }
                }
            } else break;
        }

        // Rows 5..24 give a height of 20, and the crop starts at (startWidth, startHeight).
        return Bitmap.createBitmap(bmp, startWidth,  startHeight, endWidth - startWidth + 1, endHeight - startHeight + 1);
    }



    /**
     * Brush colour last chosen; white until the colour grid is used.
     */
    public int mPickedColor = Color.WHITE;

    /**
     * Offers colour, brush size and restartDrawing for the drawing layer. Items are matched by
     * their label text, so labels and checks must stay in sync.
     */
    private void showDrawMenu() {
        final CharSequence[] items = {"Color", "Brush Size", "Eraser", "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Draw Canvas!");

        builder.setItems(items, new DialogInterface.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals("Color")) {
                    GridView grid = ColorPicker.getColorPicker(CardActivity.this);
                    AlertDialog.Builder builder = new AlertDialog.Builder(CardActivity.this);
                    builder.setView(grid);
                    final AlertDialog alert = builder.create();
                    alert.show();
                    // Sizes the colour dialog to the screen minus the toolbar's padding and the
                    // status bar. For example, 1080x1920 with no padding and a 63 px bar gives
                    // 1080x1857.
                    alert.getWindow().setLayout(getScreenSize().x - toolbar.getPaddingLeft() - toolbar.getPaddingRight(), getScreenSize().y - getStatusBarHeight() - toolbar.getPaddingTop() - toolbar.getPaddingBottom());
                    grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            // Grid items are boxed ints holding colour values.
                            mPickedColor = (int) parent.getItemAtPosition(position);

                            mDrawView.setDrawColor(mPickedColor);
                            alert.dismiss();
                        }
                    });
                } else if (items[item].equals("Eraser")) {
                    // The Eraser item calls restartDrawing on the draw view.
                    mDrawView.restartDrawing();
                }
                else if (items[item].equals("Brush Size")) {
                    // Shows the seek panel, whose listener sets the brush width.
                    seekLayout.setVisibility(View.VISIBLE);


                }
                else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }


        });
        builder.show();
    }
    @SuppressLint("WrongConstant")
    public void showAddTextDialog() {


        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

        final View dialogView = getLayoutInflater().inflate(R.layout.custom_dialog, null);

        dialogBuilder.setView(dialogView);

        final EditText edt = dialogView.findViewById(R.id.edit1);
        dialogBuilder.setMessage("Enter text below");
        dialogBuilder.setPositiveButton("Done", new DialogInterface.OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(DialogInterface dialog, int whichButton) {

                String EditTextValue = edt.getText().toString();


                // Whitespace-only input is not empty, so it is accepted.
                if (EditTextValue.equalsIgnoreCase("") ) {
                    Toast.makeText(CardActivity.this, "Please Wtite Text!", 2000).show();
                } else {




                    Intent intent = new Intent(CardActivity.this, Add_Txt_Activity.class);
                    intent.putExtra("Text", EditTextValue);
                    startActivityForResult(intent, RESULT_FROM_TXT);

                }
            }
        });

        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

    }
    @SuppressLint("WrongConstant")
    private void selectPipPhoto() {
        final CharSequence[] items = {"Take Photo", "Choose from Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Image From...!");
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals("Take Photo")) {
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    // "output" is the key the capture intent reads for its target file, so the
                    // photo lands in mFileTemp instead of coming back in the result.
                    intent.putExtra("output", Uri.fromFile(mFileTemp));
                    startActivityForResult(intent, RESULT_FROM_CAMERA);
                } else if (items[item].equals("Choose from Gallery")) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    startActivityForResult(intent, RESULT_FROM_GALLARY);
                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }
    /**
     * bringToFront moves the draw view to the end of its parent's children, so it draws above
     * siblings added before it.
     */
    private void setupDrawView() {
        mDrawView = findViewById(R.id.draw_view);





        mDrawView.bringToFront();
    }


    private void setListeners() {
        mDrawView.setOnDrawViewListener(new DrawView.OnDrawViewListener() {

            @Override
            public void onClearDrawing() {

            }


            @Override
            public void onRequestText() {

            }

            @Override
            public void onStartDrawing() {

            }

            @Override
            public void onEndDrawing() {

            }

        });
    }
    /**
     * Returns the app-named folder under external storage, creating it if needed. If it can't be
     * created, the storage root is returned.
     */
    private File createFolders() {
        File baseDir= Environment.getExternalStorageDirectory();


        if(baseDir==null)
            return Environment.getExternalStorageDirectory();

        File appFolder=new File(baseDir,folderName);

        // An existing folder is reused, so later launches don't depend on mkdirs.
        if(appFolder.exists())
            return appFolder;
        if(appFolder.mkdirs())
            return appFolder;

        return Environment.getExternalStorageDirectory();
    }

    @SuppressLint("NewApi")
    private Point getScreenSize() {
        WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display dis = manager.getDefaultDisplay();
        Point p = new Point();
        dis.getSize(p);
        return p;
    }



    /**
     * Reads the platform's status_bar_height dimension, or returns 0 if that resource isn't found.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
    /**
     * Writes the editor snapshot as a JPEG at quality 70, named with the current time in
     * milliseconds. It stores the path in savedPath and asks the media scanner to index the file.
     * Returns true only when every step completes; any exception gives false.
     */
    private boolean saveImage() {
        File photoFile = null;
        // With no usable folder, photoFile stays null and the next steps throw; the catch turns
        // that into false.
        if (mGalleryFolder != null && mGalleryFolder.exists()) {
            photoFile = new File(mGalleryFolder, "cameff_" + System.currentTimeMillis() + ".jpg");
        }
        boolean isSuccess = false;
        try {
            Bitmap bitmap = getFrameBitmap();
            savedPath = photoFile.getPath();

            final FileOutputStream stream = new FileOutputStream(photoFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
            stream.flush();
            stream.close();

            // Scanning makes the new file visible to gallery apps.
            MediaScannerConnection.scanFile(this, new String[]{photoFile.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
            isSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSuccess;
    }

    /**
     * Renders editorLayout with all its children into a bitmap through the drawing cache.
     */
    public Bitmap getFrameBitmap() {
        editorLayout.postInvalidate();
        // The cache is enabled and rebuilt right before reading, so the capture reflects the
        // current children.
        editorLayout.setDrawingCacheEnabled(true);
        editorLayout.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(editorLayout.getDrawingCache());
        editorLayout.destroyDrawingCache();
        return bitmap;
    }
    /**
     * Captures the snapshot into the static selectedImage without writing a file. Returns true
     * unless the capture throws.
     */
    private boolean save() {
        File photoFile = null;
        if (mGalleryFolder != null && mGalleryFolder.exists()) {
            photoFile = new File(mGalleryFolder, "cameff_" + System.currentTimeMillis() + ".jpg");
        }
        boolean isSuccess = false;
        try {
            Bitmap bitmap = getFrameBitmap();
            selectedImage = bitmap;

            isSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSuccess;
    }

}
