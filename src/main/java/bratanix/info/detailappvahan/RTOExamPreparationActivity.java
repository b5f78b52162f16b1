/*
 * Builds a scrollable study list for the stored level. onCreate splits that level's questions at
 * index 126, following the static flag ExamPreparationOptionsActivity.signSymbolsChosen. It copies
 * each question's fields into parallel lists, one entry per question at the same index.
 * PreparationAdapter binds rows from those lists and from the activity's imageNames, so all six
 * lists must stay equal in length and order. A vertical fast scroller is attached to the same
 * RecyclerView.
 */
package bratanix.info.detailappvahan;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.strings.StringDecoder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.listeners.ButtonClickListener;
import app.listeners.ServiceHelper;

import bratanix.info.detailappvahan.Recyclerviewfastscroller.vertical.VerticalRecyclerViewFastScroller;

import java.util.ArrayList;

import ads.AdRequestHelper;

import data.QuestionProvider;

import model.ExamQuestion;

/**
 * Lists one part of the level's questions with the correct answer for each;
 * ExamPreparationOptionsActivity.signSymbolsChosen selects the part.
 */
public class RTOExamPreparationActivity extends AppCompatActivity {

    public TextView titleText;
    public RecyclerView recyclerView;
    public ExamQuestion currentQuestion;


    /**
     * Parallel lists filled in onCreate: index i in each holds a field of the same question, and
     * the adapter reads them by row position.
     */
    public ArrayList<String> questionTexts = new ArrayList<>();
    public ArrayList<String> option1Texts = new ArrayList<>();
    public ArrayList<String> option2Texts = new ArrayList<>();
    public ArrayList<String> option3Texts = new ArrayList<>();
    public ArrayList<String> answerTexts = new ArrayList<>();
    /**
     * Holds a placeholder decoded string when a question has no image; the adapter compares each
     * entry with that same value to hide the image view.
     */
    public ArrayList<String> imageNames = new ArrayList<>();

    /**
     * Raw list from QuestionProvider.forLevel; its elements are used as ExamQuestion.
     */
    public ArrayList allQuestions;
    public AdView adView;
    public FrameLayout adContainer;

    @Override
    public final void onBackPressed() {
        // The flag is static on another activity, so it is reset before closing; a later visit
        // that doesn't set it again shows the first part.
        ExamPreparationOptionsActivity.signSymbolsChosen = Boolean.FALSE;
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rtoexam_preparation);
        adContainer = findViewById(R.id.imp_ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner));
        AdRequest.Builder requestBuilder = AdRequestHelper.createBuilder(adContainer, adView);
        AdRequest adRequest = requestBuilder.build();
        DisplayMetrics metrics = ServiceHelper.getMetrics(getWindowManager().getDefaultDisplay());
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / metrics.density));
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

        titleText = findViewById(R.id.tv_title);
        ImageView backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(new ButtonClickListener(1, this));

        if (!ExamPreparationOptionsActivity.signSymbolsChosen)
            titleText.setText(StringDecoder.decode(-89475872071008L));
        else
            titleText.setText(StringDecoder.decode(-89553181482336L));

        QuestionProvider provider = new QuestionProvider(this);
        int level = getSharedPreferences(StringDecoder.decode(-21542374350176L),
                Context.MODE_PRIVATE).getInt(StringDecoder.decode(-21692698205536L), 1);
        // The level comes from preferences and defaults to 1.
        allQuestions = provider.forLevel(level);
        ArrayList<ExamQuestion> firstPartQuestions = new ArrayList<>();
        ArrayList<ExamQuestion> secondPartQuestions = new ArrayList<>();

        // The first 126 questions form one part, the rest the other.
        if (!ExamPreparationOptionsActivity.signSymbolsChosen) {
            // subList(0, 126) needs at least 126 questions, or it throws
            // IndexOutOfBoundsException.
            firstPartQuestions.addAll(allQuestions.subList(0, 126));
            for (int i = 0; i < firstPartQuestions.size(); i++) {
                currentQuestion = firstPartQuestions.get(i);
                questionTexts.add(currentQuestion.question);
                option1Texts.add(currentQuestion.option1);
                option2Texts.add(currentQuestion.option2);
                option3Texts.add(currentQuestion.option3);
                // The answer is stored as text here and parsed back to an int in onBindViewHolder.
                answerTexts.add(currentQuestion.answer.toString());
                if (!currentQuestion.imageName.isEmpty()) {
                    imageNames.add(currentQuestion.imageName);
                } else {
                    imageNames.add(StringDecoder.decode(-89694915403104L));
                }

            }
        } else {
            // The second part runs from index 126 to the end, so with exactly 126 questions it is
            // empty.
            secondPartQuestions.addAll(allQuestions.subList(126, allQuestions.size()));
            for (int i = 0; i < secondPartQuestions.size(); i++) {
                currentQuestion = secondPartQuestions.get(i);
                questionTexts.add(currentQuestion.question);
                option1Texts.add(currentQuestion.option1);
                option2Texts.add(currentQuestion.option2);
                option3Texts.add(currentQuestion.option3);
                answerTexts.add(currentQuestion.answer.toString());
                if (!currentQuestion.imageName.isEmpty()) {
                    imageNames.add(currentQuestion.imageName);
                } else {
                    imageNames.add(StringDecoder.decode(-89694915403104L));
                }
            }
        }

        recyclerView = findViewById(R.id.recycler_view);
        VerticalRecyclerViewFastScroller fastScroller = findViewById(R.id.fast_scroller_city_list);
        recyclerView.setHasFixedSize(true);
        // The fast scroller is linked both ways: it scrolls the RecyclerView, and through the
        // listener added next it follows the list's own scrolling.
        fastScroller.setRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(fastScroller.getOnScrollListener());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps these lists themselves, not copies, so later changes to them change
        // what the rows show.
        PreparationAdapter adapter = new PreparationAdapter(questionTexts, option1Texts, option2Texts,
                option3Texts, answerTexts);
        recyclerView.setAdapter(adapter);
    }

    /**
     * This is an inner, non-static class, so it reads imageNames, getResources and getPackageName
     * from the enclosing activity.
     */
    public final class PreparationAdapter extends RecyclerView.Adapter {

        public ArrayList<String> questions;
        public ArrayList<String> option1Texts;
        public ArrayList<String> option2Texts;
        public ArrayList<String> option3Texts;
        public ArrayList<String> answerTexts;

        public PreparationAdapter(ArrayList<String> questions, ArrayList<String> option1, ArrayList<String> option2,
                                  ArrayList<String> option3, ArrayList<String> answer) {
            this.questions = questions;
            this.option1Texts = option1;
            this.option2Texts = option2;
            this.option3Texts = option3;
            this.answerTexts = answer;
        }

        public final class ItemViewHolder extends RecyclerView.ViewHolder {
            public TextView questionView, option3View, questionNoView;
            public ImageView imageView;

            /**
             * Only the question, answer, image and number views are looked up; option3View carries
             * the answer text whichever option is correct.
             */
            public ItemViewHolder(View view) {
                super(view);
                this.questionView = view.findViewById(R.id.question_txt);
                this.option3View = view.findViewById(R.id.op3_txt);
                this.imageView = view.findViewById(R.id.img_rto);
                this.questionNoView = view.findViewById(R.id.question_txt_no);
            }

        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
            return new ItemViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.rto_exam_data, parent, false));
        }

        // Shows the question with the text of its correct option and, if present, its image.
        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;

            itemHolder.questionView.setText(questions.get(position));

            // The answer number picks which option's text fills the answer view; values other than
            // 1 and 2 fall through to option 3.
            if (Integer.parseInt(answerTexts.get(position)) == 1) {
                itemHolder.option3View.setText(option1Texts.get(position));
            } else if (Integer.parseInt(answerTexts.get(position)) == 2) {
                itemHolder.option3View.setText(option2Texts.get(position));
            } else if (option3Texts.get(position).contains(StringDecoder.decode(-89209584098656L)) ||
                    option3Texts.get(position).contains(StringDecoder.decode(-89231058935136L)) ||
                    option3Texts.get(position).contains(StringDecoder.decode(-89252533771616L))) {
                // When option 3 contains any of the three checked texts, the answer view shows
                // option 1 and option 2 joined by decoded strings instead of option 3 itself.
                itemHolder.option3View.setText(
                        StringDecoder.decode(-89278303575392L) +
                                option1Texts.get(position) +
                                StringDecoder.decode(-89299778411872L) +
                                option2Texts.get(position));
            } else {
                itemHolder.option3View.setText(option3Texts.get(position));
            }

            // Both branches set visibility, so a recycled row that showed an image is hidden
            // again. The number label's prefix differs with and without an image, and position + 1
            // makes it 1-based.
            if (!imageNames.get(position).equals(StringDecoder.decode(-89694915403104L))) {
                itemHolder.imageView.setImageResource(getResources().getIdentifier(imageNames.get(position),
                        StringDecoder.decode(-89342728084832L), getPackageName()));
                itemHolder.imageView.setVisibility(View.VISIBLE);
                itemHolder.questionNoView.setText(StringDecoder.decode(-89381382790496L) + (position + 1));
            } else {
                itemHolder.imageView.setVisibility(View.GONE);
                itemHolder.questionNoView.setText(StringDecoder.decode(-89428627430752L) + (position + 1));
            }
        }

        @Override
        public final int getItemCount() {
            // All parallel lists have this same length, so any position below it is valid for each
            // of them.
            return questions.size();
        }

    }

}
