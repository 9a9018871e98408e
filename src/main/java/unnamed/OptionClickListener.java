/*
 * Row click in Select_city's option list. It maps the screen's key to a chat preference name,
 * commits the tapped option's text there and finishes the screen.
 */
package unnamed;

import android.view.View;

import play.vmusic.app.Chat.Select_city;

/** Stores the tapped option under the chat pref that Select_city's in_key names, then closes the list. */
public class OptionClickListener implements View.OnClickListener {
    public final Select_city.OptionAdapter adapter;
    public final String[] options;
    public final int position;

    public OptionClickListener(Select_city.OptionAdapter adapter, String[] options, int position) {
        this.adapter = adapter;
        this.options = options;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The cast relies on the adapter's context being the Select_city screen.
        Select_city screen = (Select_city) adapter.context;
        // For example, key "in_gender" stores options[position] under "chat_gender"; a key not in
        // this chain gives null.
        String pref = screen.key.equals("in_city") ? "chat_city"
                : screen.key.equals("in_gender") ? "chat_gender"
                : screen.key.equals("in_rel") ? "chat_rel"
                : screen.key.equals("in_city_search") ? "chat_search_city"
                : screen.key.equals("in_gender_search") ? "chat_search_gender" : null;
        // With an unknown key nothing is saved, but the screen still closes.
        if (pref != null) {
            Select_city.chatPrefs.edit().putString(pref, options[position]).commit();
        }
        screen.finish();
    }
}
