/*
 * Parses the bank anew on every forLevel call, reading the whole asset into a string and building
 * one ExamQuestion per JSON entry in file order; nothing is cached between calls.
 */
package data;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import model.ExamQuestion;

/**
 * Serves the exam's question bank from the app's asset questions.json: a JSON object whose keys
 * are the levels (the question languages the exam screens offer as 1 to 3) and whose values are
 * the question lists, in id order. Each list holds the driving-rule questions first (ids 0..125)
 * and then the road-sign questions (ids 126..). A level the file holds no list for gets level 1's.
 */
public final class QuestionProvider {
    private static final String ASSET = "questions.json";
    private static final String DEFAULT_LEVEL = "1";

    private final Context context;

    public QuestionProvider(Context context) {
        this.context = context;
    }

    /** The questions of the given level, indexed by question id. */
    public ArrayList<ExamQuestion> forLevel(int level) {
        try {
            JSONObject banks = new JSONObject(readAsset());
            // optJSONArray gives null when the key is missing or is not an array, so level 3
            // without its own list falls back to "1"; if "1" is missing too, getJSONArray throws.
            JSONArray bank = banks.optJSONArray(String.valueOf(level));
            if (bank == null) {
                bank = banks.getJSONArray(DEFAULT_LEVEL);
            }
            ArrayList<ExamQuestion> questions = new ArrayList<>(bank.length());
            for (int i = 0; i < bank.length(); i++) {
                JSONObject q = bank.getJSONObject(i);
                // question, option1 to option3 and answer are required, so one missing field in
                // any entry aborts the whole load, while imageName is optional and falls back to
                // the default given.
                questions.add(new ExamQuestion(q.getString("question"), q.getString("option1"),
                        q.getString("option2"), q.getString("option3"), q.getInt("answer"),
                        q.optString("imageName", "")));
            }
            return questions;
        } catch (IOException | JSONException e) {
            // Read and parse failures both surface as this unchecked exception, which carries the
            // cause.
            throw new IllegalStateException("Cannot read the question bank " + ASSET, e);
        }
    }

    private String readAsset() throws IOException {
        try (InputStream in = context.getAssets().open(ASSET)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // The bytes are collected first and decoded once, so a UTF-8 character split across
            // two 8192-byte reads is still decoded correctly.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
