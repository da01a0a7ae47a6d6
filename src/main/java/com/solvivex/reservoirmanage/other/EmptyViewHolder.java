/*
 * Binds the icon, text and reload button of a cover view shown when there is no content. It
 * forwards reload button clicks to a listener that can be set at any time.
 */
package com.solvivex.reservoirmanage.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvivex.reservoirmanage.R;

public class EmptyViewHolder {

    public ImageView icon;

    public TextView info;

    public TextView reloadBtn;

    private OnReloadClickListener onReloadClickListener;

    /**
     * The given view must contain the three common_cover ids; reloadBtn is used at once, so a
     * missing button id throws here.
     */
    public EmptyViewHolder(View background) {

        icon = (ImageView) background.findViewById(R.id.common_cover_image);

        info = (TextView) background.findViewById(R.id.common_cover_content);

        reloadBtn = (TextView) background.findViewById(R.id.common_cover_btn);


        reloadBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The listener is read at click time, so one set after construction still takes
                // effect; with none set the click is ignored.
                if (onReloadClickListener != null)
                    onReloadClickListener.onReloadClick();

            }
        });

    }

    public void setOnReloadClickListener(OnReloadClickListener onReloadClickListener) {

        this.onReloadClickListener = onReloadClickListener;

    }

    /**
     * If the info view is missing, the exception is logged and the text is dropped rather than
     * thrown.
     */
    public void setText(String text) {
        try {
            info.setText(text);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }


    public interface OnReloadClickListener {

        void onReloadClick();

    }

}
