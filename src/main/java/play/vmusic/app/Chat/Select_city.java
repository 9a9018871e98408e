/*
 * Shows a vertical list of buttons built from a comma-separated string chosen by the "in_key"
 * extra. The key selects the title and the options: cities, gender or relationship status, for
 * either registration or search. The adapter splits the same string for the row count and for each
 * row's label. It hands the array and the row position to OptionClickListener, which handles the
 * tap.
 */
package play.vmusic.app.Chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import play.vmusic.app.R;
import unnamed.IntentUtils;
import unnamed.LocaleContextWrapper;
import unnamed.OptionClickListener;

public class Select_city extends AppCompatActivity {
    public ImageView backButton;
    public RecyclerView optionList;
    public static SharedPreferences chatPrefs;
    /**
     * Holds the incoming "in_key" extra, which picks the title and options in onCreate.
     */
    public String key = "";
    public TextView title;
    /**
     * Comma-separated option labels, split again whenever a row is bound, so labels must not
     * contain commas.
     */
    public String options;
    /**
     * Overwritten on each inflation, so it holds only the most recently created row view.
     */
    public View inflatedView;
    /**
     * The row count, computed once in onCreate from options.
     */
    public int optionCount = 0;

    @Override
    public void attachBaseContext(Context newBase){
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_from_list);
        getApplicationContext().getSharedPreferences("UserProfile", MODE_PRIVATE);
        getApplicationContext().getSharedPreferences("oneTime", MODE_PRIVATE);
        chatPrefs = getApplicationContext().getSharedPreferences("chat",MODE_PRIVATE);
        title = findViewById(R.id.title_sel_list);

        backButton = findViewById(R.id.back_btn_sel_list);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The extra must be present; five keys are handled: in_city, in_gender, in_rel,
        // in_city_search and in_gender_search.
        key = getIntent().getExtras().getString("in_key");
        if(!key.equals("in_city")){
            // The registration and search variants of city and gender get identical titles and
            // lists; only the key differs.
            if (!key.equals("in_gender")) {
                if (key.equals("in_rel")) {
                    title.setText("انتخاب وضعیت تاهل");
                    options = "Single,Married,Fiance,InRelation";
                }
                else if (key.equals("in_city_search")) {
                    title.setText("انتخاب شهر");
                    options = "Tehran,Razavi Khorasan,Karaj,Fars,Isfahan,Ahvaz,Tabriz,Kerman,East Azerbaijan,West Azerbaijan,Alborz,Khuzestan,Mazandaran,Gilan,Sistan and Baluchistan,Kermanshah,Lorestan,Hamadan,Golestan,Kurdistan,Hormozgan,Markazi,Ardabil,Qazvin,Qom,Yazd,Zanjan,Bushehr,North Khorasan,South Khorasan,Semnan,Ilam,Hormozgan,Boshehr,Kish,Gheshm,Hamedan,Gorgan,Uromia,Kashan,Ghazvin,Zanjan,Bandar Anzali,Abadan,Rasht";
                }
                else if (key.equals("in_gender_search")) {
                    title.setText("انتخاب جنسیت");
                    options = "Girl,Boy";
                }
            }
            else {
                title.setText("انتخاب جنسیت");
                options = "Girl,Boy";
            }
        }
        else {
            title.setText("انتخاب شهر");
            options = "Tehran,Razavi Khorasan,Karaj,Fars,Isfahan,Ahvaz,Tabriz,Kerman,East Azerbaijan,West Azerbaijan,Alborz,Khuzestan,Mazandaran,Gilan,Sistan and Baluchistan,Kermanshah,Lorestan,Hamadan,Golestan,Kurdistan,Hormozgan,Markazi,Ardabil,Qazvin,Qom,Yazd,Zanjan,Bushehr,North Khorasan,South Khorasan,Semnan,Ilam,Hormozgan,Boshehr,Kish,Gheshm,Hamedan,Gorgan,Uromia,Kashan,Ghazvin,Zanjan,Bandar Anzali,Abadan,Rasht";
        }

        // For example "Girl,Boy" gives 2 rows, "Single,Married,Fiance,InRelation" gives 4, and the
        // city string gives 45.
        optionCount = options.split(",").length;

        optionList = findViewById(R.id.select_list_reviews_container);
        optionList.hasFixedSize();
        optionList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        optionList.setAdapter(new OptionAdapter(this));

    }

    public class OptionAdapter extends RecyclerView.Adapter {
        public Context context;
        /**
         * Highest position animated so far; -1 means no row has been shown yet.
         */
        public int lastPosition = -1;
        public OptionAdapter(Context context) {
            super();
            this.context = context;
        }

        @Override
        public int getItemCount() {
            // Reads the outer activity's count, so the adapter always matches the options chosen
            // in onCreate.
            return optionCount;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Attached to the parent only for layout parameters; RecyclerView adds the row itself.
            View view = IntentUtils.inflateView(parent, R.layout.select_from_list_item, parent, false);
            inflatedView = view;

            return new OptionHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            OptionHolder optionHolder = (OptionHolder) holder;
            // Re-split on each bind, giving the same order as optionCount, so position indexes
            // into it directly.
            final String[] allOption = options.split(",");
            // Any exception in this styling block is printed and skipped, so the click listener
            // below is still attached.
            try {
                optionHolder.optionButton.setText(allOption[position]);
                optionHolder.optionButton.setTextSize(21.0f);
                optionHolder.optionButton.setBackground(getResources().getDrawable(0));

            }catch (Exception e){
                e.printStackTrace();
            }
            // The listener gets the adapter, the full array and this row's position, so it can
            // look up the tapped label itself.
            optionHolder.optionButton.setOnClickListener(new OptionClickListener(this, allOption , position));

            View itemView = optionHolder.itemView;
            // Each row slides in only the first time it appears while scrolling down; rows
            // scrolled back into view above lastPosition are not animated again.
            if (position > lastPosition){
                Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
                itemView.startAnimation(animation);
                lastPosition = position;
            }

        }

        public class OptionHolder extends RecyclerView.ViewHolder {
            public Button optionButton;
            public OptionHolder(View itemView) {
                super(itemView);

                optionButton = (Button) itemView.findViewById(R.id.select_list_item_button);
            }
        }
    }
}
