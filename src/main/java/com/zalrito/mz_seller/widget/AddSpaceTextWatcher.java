package com.zalrito.mz_seller.widget;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Groups the digits of an EditText with spaces while typing, e.g. a mobile number as
 * "138 0013 8000". It registers itself on the EditText and limits the text to maxLength
 * characters, spaces included. The text then holds spaces: callers strip them.
 */
public class AddSpaceTextWatcher implements TextWatcher {

    public enum SpaceType {
        /** groups of four */
        defaultType,
        /** 3-4-4 */
        mobilePhoneNumberType
    }

    private final EditText editText;
    private SpaceType spaceType = SpaceType.defaultType;
    private boolean formatting;

    public AddSpaceTextWatcher(EditText editText, int maxLength) {
        this.editText = editText;
        // Replaces any filters already on the field. The limit counts spaces: 11 digits grouped
        // 3-4-4 need a maxLength of 13.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        editText.addTextChangedListener(this);
    }

    public void setSpaceType(SpaceType spaceType) {
        this.spaceType = spaceType;
        // Text already in the field is regrouped for the new type.
        afterTextChanged(editText.getText());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // s.replace below calls afterTextChanged again, and this flag ends that inner call at
        // once.
        if (formatting) {
            return;
        }
        String text = s.toString();
        // A selection end of -1, meaning no selection, puts the cursor at the end.
        int cursor = editText.getSelectionEnd() < 0 ? text.length() : editText.getSelectionEnd();
        // Characters before the cursor, spaces not counted, keep the cursor in place after regrouping.
        int before = text.substring(0, Math.min(cursor, text.length())).replace(" ", "").length();
        String raw = text.replace(" ", "");
        StringBuilder sb = new StringBuilder();
        int newCursor = 0;
        for (int i = 0; i < raw.length(); i++) {
            if (i > 0 && isGroupStart(i)) {
                sb.append(' ');
            }
            sb.append(raw.charAt(i));
            // The cursor lands right after the before-th digit. For "1380" with the cursor at 4,
            // mobile grouping gives "138 0" and a cursor of 5. With before 0 it stays at the
            // start.
            if (i + 1 == before) {
                newCursor = sb.length();
            }
        }
        String formatted = sb.toString();
        if (!formatted.equals(text)) {
            formatting = true;
            s.replace(0, s.length(), formatted);
            formatting = false;
            // Clamped because the length filter can cut the replaced text shorter than newCursor.
            editText.setSelection(Math.min(newCursor, editText.getText().length()));
        }
    }

    private boolean isGroupStart(int index) {
        if (spaceType == SpaceType.mobilePhoneNumberType) {
            // Spaces go before indexes 3 and 7 only, so digits after the 11th get no more spaces.
            return index == 3 || index == 7;
        }
        // A space goes before every fourth digit: "1234 5678 9".
        return index % 4 == 0;
    }
}
