/*
 * Shows a bottom sheet with three shelf-type options and reports the one the user taps. Callers
 * configure the title, the preselected type and whether the note is hidden through chained
 * setters. Those values are held in fields and applied in onCreate, so they must be set before the
 * content is created. A tap clears all three options, highlights the tapped one, stores its type
 * and value from ShelfDefaultTypeEnum, and passes both to the registered ShelfTypePopwinListener.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfDefaultTypeEnum;

public class SelectShelfTypePopwin extends BottomPopupView {
    TextView tv_note;
    TextView tv_title;
    TextView tv_type_1, tv_type_2, tv_type_3;
    Drawable ic_pitch_on;
    /**
     * Resolved colour ints for the normal and selected text states; they are loaded in bindView,
     * so initSelectView must not run before it.
     */
    int cl_333333, cl_cc2822;
    private XPopup.Builder builder;
    /**
     * Holds the preselected type before creation and the last tapped type afterwards; it defaults
     * to 0, which highlights no option in onCreate.
     */
    private int selectType;
    private String title;
    private String value;
    private boolean isHideNoteView;

    public SelectShelfTypePopwin(Context context) {
        super(context);
        // Registers this view as the custom content of an XPopup builder, so the library builds
        // the popup around this layout.
        builder = new XPopup.Builder(context);
        builder.asCustom(this);
    }

    private void bindView() {
        tv_title = findViewById(R.id.tv_title);
        tv_note = findViewById(R.id.tv_note);

        tv_type_1 = findViewById(R.id.tv_type_1);
        tv_type_2 = findViewById(R.id.tv_type_2);
        tv_type_3 = findViewById(R.id.tv_type_3);
        cl_333333 = ContextCompat.getColor(getContext(), R.color.cl_333333);
        cl_cc2822 = ContextCompat.getColor(getContext(), R.color.cl_cc2822);

        ic_pitch_on = ContextCompat.getDrawable(getContext(), R.drawable.ic_pitch_on);


        findViewById(R.id.tv_type_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectShelfTypePopwin.this.onViewClicked(v);
            }
        });
        findViewById(R.id.tv_type_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectShelfTypePopwin.this.onViewClicked(v);
            }
        });
        findViewById(R.id.tv_type_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectShelfTypePopwin.this.onViewClicked(v);
            }
        });
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        bindView();
        // Applies the flag from setHideNoteView; with the default false the note stays visible.
        tv_note.setVisibility(isHideNoteView ? GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }

        // All three options are cleared first so that exactly one, or none, ends up marked.
        initSelectView(tv_type_1, false);
        initSelectView(tv_type_2, false);
        initSelectView(tv_type_3, false);
        // Values 1, 2 and 3 mark the first, second and third option; any other value, such as the
        // default 0, leaves all three unmarked.
        switch (selectType) {
            case 1:
                initSelectView(tv_type_1, true);
                break;
            case 2:
                initSelectView(tv_type_2, true);
                break;
            case 3:
                initSelectView(tv_type_3, true);
                break;
        }
    }

    public void onViewClicked(View view) {
        // With no listener registered the tap is ignored completely, so the highlight does not
        // move either.
        if (mShelfTypePopwinListener == null) {
            return;
        }
        initSelectView(tv_type_1, false);
        initSelectView(tv_type_2, false);
        initSelectView(tv_type_3, false);

        // The type and value come from ShelfDefaultTypeEnum, not from the literals 1 to 3 used in
        // onCreate.
        switch (view.getId()) {
            case R.id.tv_type_1:
                selectType = ShelfDefaultTypeEnum.TYPE_MINISO.getType();
                value = ShelfDefaultTypeEnum.TYPE_MINISO.getValue();
                initSelectView(tv_type_1, true);
                break;
            case R.id.tv_type_2:
                selectType = ShelfDefaultTypeEnum.TYPE_NOME.getType();
                value = ShelfDefaultTypeEnum.TYPE_NOME.getValue();
                initSelectView(tv_type_2, true);
                break;
            case R.id.tv_type_3:
                selectType = ShelfDefaultTypeEnum.TYPE_COMPETITION.getType();
                value = ShelfDefaultTypeEnum.TYPE_COMPETITION.getValue();
                initSelectView(tv_type_3, true);
                break;
        }
        // The popup is not dismissed here, so the user can tap again and the listener receives
        // each tap.
        mShelfTypePopwinListener.onItemSelect(selectType, value);
    }


    public SelectShelfTypePopwin setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * A null argument keeps the previous value, so callers can pass a possibly missing type
     * without clearing the preselection.
     */
    public SelectShelfTypePopwin setSelectType(Integer selectType) {
        if (selectType != null)
            this.selectType = selectType;
        return this;
    }

    public SelectShelfTypePopwin setHideNoteView(boolean hideNoteView) {
        isHideNoteView = hideNoteView;
        return this;
    }

    /**
     * The selected state uses the highlight colour plus the ic_pitch_on icon at the end edge; the
     * unselected state removes the icon.
     */
    private void initSelectView(TextView textView, boolean select) {
        textView.setTextColor(select ? cl_cc2822 : cl_333333);
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, select ? ic_pitch_on : null, null);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_select_shelf_type;
    }

    private ShelfTypePopwinListener mShelfTypePopwinListener;

    public void setShelfTypePopwinListener(ShelfTypePopwinListener shelfTypePopwinListener) {
        mShelfTypePopwinListener = shelfTypePopwinListener;
    }

    public interface ShelfTypePopwinListener {
        void onItemSelect(int type, String value);
    }
}
