/*
 * Loads a province → city → district tree from an asset file and drives three WheelViews as a
 * cascade. selectSheng fills the city wheel and calls selectShi, which fills the district wheel
 * and takes its first entry. sheng, shi and qu hold the current choice and are null where a level
 * has nothing to pick. Wheel callbacks subtract WheelView.OFFSET to turn padded indices back into
 * list positions. OK reports the names, their dash-joined text and codes only when all three
 * levels are chosen, and closes either way.
 */
package com.zalrito.mz_seller.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.utils.WindowBgUtil;
import com.zalrito.mz_seller.widget.WheelView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 省市区选择：three wheels (province, city, district) over the regions of assets/region.txt,
 * each with its GB/T 2260 code. Turning a wheel refills the ones to its right. OK reports the
 * names, the text "省-市-区" and the three codes, then closes.
 */
public class DialogCityCode extends Dialog {

    /** Lines "code name [pinyin]": province codes end in 0000, city codes in 00. */
    public static final String REGION_FILE = "region.txt";

    private WheelView wvSheng, wvShi, wvQu;
    /**
     * Roots of the tree; the list stays empty if the file cannot be read.
     */
    private final List<Region> provinces = new ArrayList<>();
    /**
     * Current choice at each level, kept in step with the wheels.
     */
    private Region sheng, shi, qu;
    private SSQListener listener;

    public DialogCityCode(Context context) {
        super(context, R.style.custom_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_city_code, null);
        setContentView(view);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setWindowAnimations(R.style.popupAnimationDownToUp);
        lp.width = WindowBgUtil.getWidth(context);
        window.setAttributes(lp);

        // Must run before the wheels are filled below.
        loadRegions(context);
        wvSheng = (WheelView) view.findViewById(R.id.wheelview_sheng);
        wvShi = (WheelView) view.findViewById(R.id.wheelview_shi);
        wvQu = (WheelView) view.findViewById(R.id.wheelview_qu);
        wvSheng.setItems(names(provinces));
        wvSheng.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // Padded index 1 maps to province 0.
                selectSheng(selectedIndex - WheelView.OFFSET);
            }
        });
        wvShi.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                selectShi(selectedIndex - WheelView.OFFSET);
            }
        });
        wvQu.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // Turning the district wheel only updates qu, since no wheel lies to its right.
                qu = pick(shi == null ? null : shi.children, selectedIndex - WheelView.OFFSET);
            }
        });
        // Fills the city and district wheels for the first province, or blanks them if no
        // provinces were loaded.
        selectSheng(0);

        ((Button) view.findViewById(R.id.pd_ok2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A city without districts leaves qu null, so OK then closes without reporting.
                if (listener != null && sheng != null && shi != null && qu != null) {
                    listener.ssqOk(sheng.name, shi.name, qu.name, sheng.name + "-" + shi.name + "-" + qu.name,
                            sheng.code, shi.code, qu.code);
                }
                dismiss();
            }
        });
        ((Button) view.findViewById(R.id.pd_cancel2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void ssqListener(SSQListener listener) {
        this.listener = listener;
    }

    private void selectSheng(int index) {
        sheng = pick(provinces, index);
        // A null province gives a blank city wheel. setItems also returns the wheel to its first
        // row, matching selectShi(0).
        wvShi.setItems(sheng == null ? null : names(sheng.children));
        selectShi(0);
    }

    private void selectShi(int index) {
        shi = pick(sheng == null ? null : sheng.children, index);
        wvQu.setItems(shi == null ? null : names(shi.children));
        // setItems put the district wheel back at its top, so qu is its first entry.
        qu = pick(shi == null ? null : shi.children, 0);
    }

    private static Region pick(List<Region> list, int index) {
        // A null list or an out-of-range index gives null, which the callers treat as nothing
        // chosen.
        return list == null || index < 0 || index >= list.size() ? null : list.get(index);
    }

    private static List<String> names(List<Region> list) {
        List<String> names = new ArrayList<>();
        // The list must not be null; every caller checks for null first.
        for (Region r : list) {
            names.add(r.name);
        }
        return names;
    }

    /**
     * Reads the region file into provinces → cities → districts, in file order.
     */
    private void loadRegions(Context context) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(REGION_FILE), "UTF-8"));
            try {
                String line;
                Region province = null, city = null;
                while ((line = reader.readLine()) != null) {
                    // Splits on any whitespace. Lines with fewer than two tokens, such as blank
                    // lines, are skipped, and tokens after the second are ignored.
                    String[] parts = line.trim().split("\\s+");
                    if (parts.length < 2) {
                        continue;
                    }
                    Region region = new Region(parts[0], parts[1]);
                    // The order of the suffix tests matters: a code ending in 0000 also ends in
                    // 00, so provinces are tested first. For example, 120000 starts a province,
                    // 120100 a city under it, and 120101 a district under that city.
                    if (parts[0].endsWith("0000")) {
                        province = region;
                        provinces.add(region);
                    } else if (parts[0].endsWith("00")) {
                        city = region;
                        // A city that comes before any province becomes current but belongs to no
                        // province.
                        if (province != null) {
                            province.children.add(region);
                        }
                    } else if (city != null) {
                        city.children.add(region);
                    }
                }
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            // On a read failure, the regions read so far remain and the wheels show only those.
            e.printStackTrace();
        }
    }

    private static class Region {
        final String code;
        final String name;
        final List<Region> children = new ArrayList<>();

        Region(String code, String name) {
            this.code = code;
            this.name = name;
        }
    }

    public interface SSQListener {
        void ssqOk(String sheng, String shi, String qu, String sshuText, String codeSheng, String codeShi, String codeQu);
    }
}
