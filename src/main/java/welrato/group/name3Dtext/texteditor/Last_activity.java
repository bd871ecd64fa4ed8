/*
 * Sets up the editor: onCreate stores the activity for getInstance, builds six sticker lists whose
 * taps add drawables to the PhotoSortrView, and wires the font spinner. addText renders a
 * TextObjectsClass to a bitmap and keeps both the object and its canvas item. Later font and
 * colour choices change that object and swap the same item's drawable. The background comes from a
 * gallery or camera result, or from the backgrounds grid through photoPosition. savePicture draws
 * the picture view into a JPEG file and registers it in MediaStore for the album.
 */
package welrato.group.name3Dtext.texteditor;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuPopupHelper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import welrato.group.name3Dtext.texteditor.Activities.Album3DNam;
import welrato.group.name3Dtext.texteditor.Adapters.BackgroundsAdapter;
import welrato.group.name3Dtext.texteditor.Adapters.BannerRecAdapter;
import welrato.group.name3Dtext.texteditor.Adapters.BorderRecAdapter;
import welrato.group.name3Dtext.texteditor.Adapters.FlowersRecAdapter;
import welrato.group.name3Dtext.texteditor.Adapters.HeartsRecAdapter;
import welrato.group.name3Dtext.texteditor.Adapters.OthersRecAdapter;
import welrato.group.name3Dtext.texteditor.Adapters.SmiliesRecAdapter;
import welrato.group.name3Dtext.texteditor.Dialogs.privacy_dialog;
import welrato.group.name3Dtext.texteditor.Menus.Background_Menu;
import welrato.group.name3Dtext.texteditor.Menus.Stickers_Menu;
import welrato.group.name3Dtext.texteditor.Menus.TextStyle_Menus;
import welrato.group.name3Dtext.texteditor.TextArtUtill.TextObjectsClass;
import welrato.group.name3Dtext.texteditor.interfaces.mediaPlayerCallback;
import welrato.group.name3Dtext.texteditor.photoSortion.PhotoSortrView;
import welrato.group.name3Dtext.texteditor.utilities.Constants;
import welrato.group.name3Dtext.texteditor.utilities.Utility;
import welrato.group.name3Dtext.texteditor.utilities.utillExtra;

/**
 * The editor and the app's start: a background with a canvas of stickers and texts over it, the
 * menus that change them, Save and My work.
 */
public class Last_activity extends AppCompatActivity implements mediaPlayerCallback {
    /** Request code of the camera; the gallery's is 1, as Background_Menu starts it. */
    static final int CAMERA_REQUEST = 2;
    /**
     * Set on every onCreate, so getInstance returns the most recently created editor, or null
     * before any editor has been created.
     */
    private static Last_activity instance;

    /**
     * The font labels of the editor, the default first.
     */
    private static final String[] FONT_LABELS = {
            utillExtra.TYPEFACE_DEFAULT,
            utillExtra.TYPEFACE_ARABIC,
            utillExtra.TYPEFACE_ARABICT,
            utillExtra.TYPEFACE_BRAZILIAN,
            utillExtra.TYPEFACE_CHINESE,
            utillExtra.TYPEFACE_GREEK,
            utillExtra.TYPEFACE_HINDI,
            utillExtra.TYPEFACE_JAPNESE,
            utillExtra.TYPEFACE_KOREAN,
            utillExtra.TYPEFACE_MALAYAM,
            utillExtra.TYPEFACE_PERSIAN,
            utillExtra.TYPEFACE_POLISH,
            utillExtra.TYPEFACE_PORTUGUESE,
            utillExtra.TYPEFACE_RUSSIAN,
            utillExtra.TYPEFACE_SPANISH,
            utillExtra.TYPEFACE_STYLE1,
            utillExtra.TYPEFACE_STYLE10,
            utillExtra.TYPEFACE_STYLE11,
            utillExtra.TYPEFACE_STYLE12,
            utillExtra.TYPEFACE_STYLE13,
            utillExtra.TYPEFACE_STYLE14,
            utillExtra.TYPEFACE_STYLE15,
            utillExtra.TYPEFACE_STYLE16,
            utillExtra.TYPEFACE_STYLE17,
            utillExtra.TYPEFACE_STYLE18,
            utillExtra.TYPEFACE_STYLE2,
            utillExtra.TYPEFACE_STYLE3,
            utillExtra.TYPEFACE_STYLE4,
            utillExtra.TYPEFACE_STYLE5,
            utillExtra.TYPEFACE_STYLE6,
            utillExtra.TYPEFACE_STYLE7,
            utillExtra.TYPEFACE_STYLE8,
            utillExtra.TYPEFACE_STYLE9,
            utillExtra.TYPEFACE_TURKISH,
            utillExtra.TYPEFACE_UKRAIN,
            utillExtra.TYPEFACE_URDU,
            utillExtra.TYPEFACE_URDUT};

    /**
     * Loads the font of a label with the utillExtra loader of the same style.
     */
    private Typeface loadFont(String label) {
        // A String switch compares with equals, and each FONT_LABELS entry has a case here, so a
        // spinner choice never reaches default. A new label needs both an array entry and a case,
        // or choosing it throws.
        switch (label) {
            case utillExtra.TYPEFACE_DEFAULT:
                return utillExtra.DefaultFont(this);
            case utillExtra.TYPEFACE_ARABIC:
                return utillExtra.arabicStandard(this);
            case utillExtra.TYPEFACE_ARABICT:
                return utillExtra.traditional_arabicStandard(this);
            case utillExtra.TYPEFACE_BRAZILIAN:
                return utillExtra.brazilianStandard(this);
            case utillExtra.TYPEFACE_CHINESE:
                return utillExtra.chineseStandard(this);
            case utillExtra.TYPEFACE_GREEK:
                return utillExtra.greekStandard(this);
            case utillExtra.TYPEFACE_HINDI:
                return utillExtra.hindiStandard(this);
            case utillExtra.TYPEFACE_JAPNESE:
                return utillExtra.japaneseStandard(this);
            case utillExtra.TYPEFACE_KOREAN:
                return utillExtra.korianStandard(this);
            case utillExtra.TYPEFACE_MALAYAM:
                return utillExtra.malayamStandard(this);
            case utillExtra.TYPEFACE_PERSIAN:
                return utillExtra.persianStandard(this);
            case utillExtra.TYPEFACE_POLISH:
                return utillExtra.polishStandard(this);
            case utillExtra.TYPEFACE_PORTUGUESE:
                return utillExtra.portugueseStandard(this);
            case utillExtra.TYPEFACE_RUSSIAN:
                return utillExtra.russiaStandard(this);
            case utillExtra.TYPEFACE_SPANISH:
                return utillExtra.spanishStandard(this);
            case utillExtra.TYPEFACE_STYLE1:
                return utillExtra.Style1(this);
            case utillExtra.TYPEFACE_STYLE10:
                return utillExtra.Style10(this);
            case utillExtra.TYPEFACE_STYLE11:
                return utillExtra.Style11(this);
            case utillExtra.TYPEFACE_STYLE12:
                return utillExtra.Style12(this);
            case utillExtra.TYPEFACE_STYLE13:
                return utillExtra.Style13(this);
            case utillExtra.TYPEFACE_STYLE14:
                return utillExtra.Style14(this);
            case utillExtra.TYPEFACE_STYLE15:
                return utillExtra.Style15(this);
            case utillExtra.TYPEFACE_STYLE16:
                return utillExtra.Style16(this);
            case utillExtra.TYPEFACE_STYLE17:
                return utillExtra.Style17(this);
            case utillExtra.TYPEFACE_STYLE18:
                return utillExtra.Style18(this);
            case utillExtra.TYPEFACE_STYLE2:
                return utillExtra.Style2(this);
            case utillExtra.TYPEFACE_STYLE3:
                return utillExtra.Style3(this);
            case utillExtra.TYPEFACE_STYLE4:
                return utillExtra.Style4(this);
            case utillExtra.TYPEFACE_STYLE5:
                return utillExtra.Style5(this);
            case utillExtra.TYPEFACE_STYLE6:
                return utillExtra.Style6(this);
            case utillExtra.TYPEFACE_STYLE7:
                return utillExtra.Style7(this);
            case utillExtra.TYPEFACE_STYLE8:
                return utillExtra.Style8(this);
            case utillExtra.TYPEFACE_STYLE9:
                return utillExtra.Style9(this);
            case utillExtra.TYPEFACE_TURKISH:
                return utillExtra.turkishStandard(this);
            case utillExtra.TYPEFACE_UKRAIN:
                return utillExtra.ukrainStandard(this);
            case utillExtra.TYPEFACE_URDU:
                return utillExtra.urduStandard(this);
            case utillExtra.TYPEFACE_URDUT:
                return utillExtra.traditional_urduStandard(this);
            // Only a label outside FONT_LABELS gets here; the exception message is that label.
            default:
                throw new IllegalArgumentException(label);
        }
    }

    /**
     * The six sticker lists, each built and wired by stickerList in onCreate.
     */
    public RecyclerView BannerRecylerView, BorderRecyclerView, FlowersRecyclerView, HeartsRecyclerView,
            OthersRecyclerView, SmiliesRecyclerView;
    public ImageView background;
    public PhotoSortrView canvas;
    /** The text that the style menu and the fonts change, and its item on the canvas. */
    public TextObjectsClass currentText;
    /**
     * The canvas item drawn from currentText. addText sets the two together, and redrawCurrentText
     * swaps this item's drawable.
     */
    private PhotoSortrView.Img currentTextImg;
    /**
     * Starts as Utility's default font and is replaced by each spinner choice; getTypeFace returns
     * it.
     */
    private Typeface typeFace;
    /**
     * Kept only so photoPosition can close the grid after a background is chosen;
     * showBackPagerDialog sets it.
     */
    private AlertDialog backgroundsDialog;

    public static Last_activity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        Utility.init();
        setContentView(R.layout.activity_last);
        background = (ImageView) findViewById(R.id.background);
        canvas = (PhotoSortrView) findViewById(R.id.canvas);
        typeFace = new Utility(this).setDefaultFont();

        // Each category's array goes both to its adapter and to stickerList, so a tapped position
        // picks the same drawable the cell shows. The two must stay the same array.
        int[] banners = {R.drawable.banner_1, R.drawable.banner_2};
        int[] borders = {R.drawable.border_1, R.drawable.border_2};
        int[] flowers = {R.drawable.flower_1, R.drawable.flower_2};
        int[] hearts = {R.drawable.heart_1, R.drawable.heart_2};
        int[] others = {R.drawable.other_1, R.drawable.other_2};
        int[] smilies = {R.drawable.smiley_1, R.drawable.smiley_2};
        BannerRecylerView = stickerList(R.id.banner_list, banners, new BannerRecAdapter(this, banners));
        BorderRecyclerView = stickerList(R.id.border_list, borders, new BorderRecAdapter(this, borders));
        FlowersRecyclerView = stickerList(R.id.flowers_list, flowers, new FlowersRecAdapter(this, flowers));
        HeartsRecyclerView = stickerList(R.id.hearts_list, hearts, new HeartsRecAdapter(this, hearts));
        OthersRecyclerView = stickerList(R.id.others_list, others, new OthersRecAdapter(this, others));
        SmiliesRecyclerView = stickerList(R.id.smilies_list, smilies, new SmiliesRecAdapter(this, smilies));

        Spinner fonts = (Spinner) findViewById(R.id.fonts);
        // The spinner lists FONT_LABELS in order, so position n is FONT_LABELS[n]. For example,
        // position 1 is TYPEFACE_ARABIC and loads through arabicStandard.
        fonts.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, FONT_LABELS));
        fonts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                typeFace = loadFont(FONT_LABELS[position]);
                // With no text yet, the choice is only remembered in typeFace.
                if (currentText != null) {
                    currentText.textFont = typeFace;
                    // The text item is a fixed bitmap, so a new font needs a new drawable.
                    redrawCurrentText();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The bundle is null only on a fresh start, so the privacy dialog is not shown again when
        // the activity is recreated from saved state.
        if (savedInstanceState == null) {
            new privacy_dialog().show(getSupportFragmentManager(), privacy_dialog.TAG);
        }
    }

    /**
     * A hidden horizontal list of stickers; a tap on one puts it on the canvas and hides the list.
     */
    private RecyclerView stickerList(int id, final int[] stickers, RecyclerView.Adapter adapter) {
        final RecyclerView list = (RecyclerView) findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        // One listener serves every cell. It reads the position at click time, so a recycled view
        // maps to the item it currently shows.
        final View.OnClickListener tap = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = list.getChildAdapterPosition(v);
                // A view no longer bound to an item gives NO_POSITION, and the tap is ignored.
                if (position != RecyclerView.NO_POSITION) {
                    // addImage centres the sticker on the canvas above earlier items.
                    canvas.addImage(ContextCompat.getDrawable(Last_activity.this, stickers[position]));
                    list.setVisibility(View.GONE);
                }
            }
        };
        // Every cell, new or recycled, gets the tap listener as it attaches to the window.
        list.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(tap);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
        return list;
    }

    /**
     * Shows the menu resource as a popup at the anchor; a chosen item goes to the callback.
     */
    @SuppressLint("RestrictedApi")
    public void createMenu(int menuRes, View anchor, MenuBuilder.Callback callback) {
        // MenuBuilder and MenuPopupHelper are restricted support-library classes, hence the
        // SuppressLint. Each call inflates into a fresh menu.
        MenuBuilder menu = new MenuBuilder(this);
        getMenuInflater().inflate(menuRes, menu);
        menu.setCallback(callback);
        new MenuPopupHelper(this, menu, anchor).show();
    }

    public void backgroundMenu(View view) {
        new Background_Menu(view, this, this).AddBackground_Menu();
    }

    public void stickersMenu(View view) {
        new Stickers_Menu(view).addStickers_Menu();
    }

    public void styleMenu(View view) {
        new TextStyle_Menus(view).AddTextStyle_Menu();
    }

    public void myWork(View view) {
        // Opens the album of saved pictures (Album3DNam).
        startActivity(new Intent(this, Album3DNam.class));
    }

    public void loadCamera() {
        // No EXTRA_OUTPUT is given, so the camera returns only a small bitmap in the "data" extra,
        // which onActivityResult reads.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST);
    }

    /**
     * A picked image (request 1) or the camera's photo becomes the background.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without an intent leaves the background as it was.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 1) {
            // The gallery returns a content URI in getData.
            background.setImageURI(data.getData());
        } else if (requestCode == CAMERA_REQUEST) {
            background.setImageBitmap((Bitmap) data.getExtras().get("data"));
        }
    }

    /**
     * The pre-designed backgrounds in a grid; a tap comes back as photoPosition.
     */
    public void showBackPagerDialog() {
        // The grid is built in code and shown in three columns.
        RecyclerView grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        // This activity is the adapter's callback. Positions index Constants.menAddress, the same
        // array photoPosition reads.
        grid.setAdapter(new BackgroundsAdapter(this, Constants.menAddress, this));
        // show returns the dialog, which is kept so photoPosition can dismiss it.
        backgroundsDialog = new AlertDialog.Builder(this).setView(grid).show();
    }

    @Override
    public void photoPosition(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The same index into Constants.menAddress that the grid showed, so the tapped picture
        // becomes the background.
        background.setImageResource(Constants.menAddress[position]);
        backgroundsDialog.dismiss();
    }

    /**
     * Asks for a text; a non-empty one goes on the canvas and becomes the current text.
     */
    public void addText(View view) {
        final EditText input = new EditText(this);
        new AlertDialog.Builder(this).setTitle(R.string.enter_text).setView(input)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Empty or whitespace-only input adds nothing, and the previous current
                        // text stays current.
                        if (input.getText().toString().trim().isEmpty()) {
                            return;
                        }
                        // Each added text replaces currentText. Older texts stay on the canvas but
                        // are no longer changed by the font, style or colour choices.
                        currentText = new TextObjectsClass();
                        currentText.text = input.getText().toString();
                        // The returned item is kept so later changes can swap its drawable in
                        // place, keeping the position, scale and angle the user gave it.
                        currentTextImg = canvas.addImage(textDrawable(currentText));
                    }
                })
                .setNegativeButton(R.string.cancel, null).show();
    }

    /**
     * The text drawn in its font, size and colour, with its shadow in sColor.
     */
    private Drawable textDrawable(TextObjectsClass text) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(text.textFont);
        paint.setTextSize(text.textSize);
        paint.setColor(text.color);
        // Shadow of radius 6 shifted by 4 and 4. The 12-pixel margin is at least 6 + 4, so the
        // shadow stays inside the bitmap.
        paint.setShadowLayer(6, 4, 4, text.sColor);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int margin = 12;
        // Width is the text width plus 24, height the line height plus 24. For example, a width of
        // 100, an ascent of -28 and a descent of 7 give a 124 by 59 bitmap. The margin also keeps
        // both sizes above zero, which createBitmap needs.
        Bitmap bitmap = Bitmap.createBitmap((int) paint.measureText(text.text) + 2 * margin,
                (int) (metrics.descent - metrics.ascent) + 2 * margin, Bitmap.Config.ARGB_8888);
        // The ascent is negative, so the baseline at margin - ascent (12 + 28 = 40 in the example)
        // puts the tops of the letters at the margin.
        new Canvas(bitmap).drawText(text.text, margin, margin - metrics.ascent, paint);
        return new BitmapDrawable(getResources(), bitmap);
    }

    private void redrawCurrentText() {
        // Only the drawable changes; invalidate makes the canvas draw the item again with it.
        currentTextImg.drawable = textDrawable(currentText);
        canvas.invalidate();
    }

    public void changeCurrentTextColor() {
        // Colour and shadow share chooseColor; the flag picks which field the chosen colour goes
        // to.
        chooseColor(false);
    }

    public void changeCurrentTextShadow() {
        chooseColor(true);
    }

    /**
     * Offers the colours of the resources; the one chosen becomes the current text's colour or
     * shadow colour.
     */
    private void chooseColor(final boolean shadow) {
        // Without a text there is nothing to colour, so the user is asked to add one first.
        if (currentText == null) {
            Toast.makeText(this, R.string.add_text_first, Toast.LENGTH_SHORT).show();
            return;
        }
        // color_values and color_names must have the same length and order: the name at index
        // "which" picks colors[which].
        final int[] colors = getResources().getIntArray(R.array.color_values);
        new AlertDialog.Builder(this).setTitle(shadow ? R.string.text_shadow : R.string.text_color)
                .setItems(R.array.color_names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (shadow) {
                            // sColor is the colour textDrawable gives to the shadow layer.
                            currentText.sColor = colors[which];
                        } else {
                            currentText.color = colors[which];
                        }
                        redrawCurrentText();
                    }
                }).show();
    }

    /**
     * The font for new texts: at first the default, then the one chosen.
     */
    public Typeface getTypeFace() {
        return typeFace;
    }

    /**
     * Draws the background and the canvas into a JPEG in the app_name folder and adds it to the
     * image store, where the album finds it.
     */
    public void savePicture(View view) {
        View picture = findViewById(R.id.picture);
        // createBitmap throws on a zero width or height, as before layout. Math.max keeps at least
        // 1, so an unlaid-out view saves as a 1 by 1 picture.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(picture.getWidth(), 1), Math.max(picture.getHeight(), 1), Bitmap.Config.ARGB_8888);
        // Drawing the picture view draws its children too, so the saved image shows them as they
        // are on screen.
        picture.draw(new Canvas(bitmap));
        File folder = new File(Environment.getExternalStorageDirectory(), utillExtra.app_name);
        // mkdirs does nothing when the folder already exists.
        folder.mkdirs();
        try {
            // createTempFile puts a generated unique part between "3DText_" and ".jpg", so each
            // save gets a new file and none is overwritten.
            File file = File.createTempFile("3DText_", ".jpg", folder);
            FileOutputStream out = new FileOutputStream(file);
            // JPEG at quality 95; JPEG keeps no transparency.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            out.close();
            ContentValues values = new ContentValues();
            // DATA holds the absolute path, which the album later loads with Glide and passes to
            // the detail.
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            values.put(MediaStore.Images.Media.TITLE, file.getName());
            values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // The row is inserted only after the file is written and closed, so a failed write
            // adds nothing to the image store.
            getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            Toast.makeText(this, R.string.saved, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            // An IOException from creating or writing the file ends here, and its message is shown
            // to the user.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
