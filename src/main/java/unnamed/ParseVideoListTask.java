/*
 * Worker for the home screen's video list reply. It parses into MusicHomeFragment's static
 * videoData and videoKeys and posts the static adapter refresh to the UI thread. It then hides the
 * fragment's loading indicator from the calling thread.
 */
package unnamed;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParseVideoListTask implements Runnable{

    /**
     * Used only to reach the outer fragment; the refresh goes to the static videoAdapter, which
     * may be a different object.
     */
    public final MusicHomeFragment.VideoAdapter adapter;
/**
 * Raw reply body, expected to be a JSON array of track objects.
 */
public final String json;

public ParseVideoListTask(MusicHomeFragment.VideoAdapter adapter , String json) {
        this.adapter = adapter;
        this.json = json;
        }


/**
 * Appends one map per array element to the shared list, then refreshes the adapter on the UI
 * thread. A parse error stops at the failing element and keeps the earlier entries.
 */
@Override
public void run() {
        try {

            // A body that is not a JSON array throws here and adds nothing; the refresh and the
            // indicator hide below still run.
            JSONArray jsonArray=new JSONArray(json);

            // Elements are read in order, so rows are appended in the order the reply gives them.
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject data = jsonArray.getJSONObject(i);

                // Every value is stored as a string. A missing key throws, and the remaining
                // elements are skipped.
                HashMap<String, Object> d = new HashMap<>();

                // Copied verbatim under the same key name as in the reply.
                d.put("ID", data.getString("ID"));
                d.put("Name", data.getString("Name"));
                d.put("Artist", data.getString("Artist"));
                d.put("Model", data.getString("Model"));
                d.put("Link", data.getString("Link"));
                d.put("Img", data.getString("Img"));
                d.put("View", data.getString("View"));
                d.put("NamesAlbum", data.getString("NamesAlbum"));
                d.put("Likes", data.getString("Likes"));
                d.put("Liked", data.getString("Liked"));
                d.put("Faves", data.getString("Faves"));
                d.put("Faved", data.getString("Faved"));
                d.put("Date", data.getString("Date"));
                d.put("Category", data.getString("Category"));
                d.put("MusicType", data.getString("MusicType"));
                d.put("MusicText", data.getString("MusicText"));
                // Best is read last, so an element is added only when all seventeen keys are
                // present.
                d.put("Best", data.getString("Best"));

                // Appended and never cleared here, so a repeated run adds to the rows already in
                // the list.
                MusicHomeFragment.videoData.add(d);
                // Reallocated to the list size on every pass. After three elements it holds 3 null
                // entries.
                MusicHomeFragment.videoKeys = new String[MusicHomeFragment.videoData.size()];

            }

        }catch(Exception ex)
        {
                ex.printStackTrace();
        }

                // Posted even after a parse error, so the adapter still refreshes.
                adapter.outer.getActivity().runOnUiThread(new Runnable() {
@Override
public void run() {

        // Uses the static adapter field, read when the posted runnable runs.
        MusicHomeFragment.videoAdapter.notifyDataSetChanged();
        }
        });
        // Runs on the thread executing this task, not inside the posted runnable.
        adapter.outer.loadingIndicator.hide();
        }
        }
