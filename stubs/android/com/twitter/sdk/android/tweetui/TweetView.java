// Stand-in for Twitter Kit's TweetView: shows the tweet's text (empty for no tweet).
package com.twitter.sdk.android.tweetui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import com.twitter.sdk.android.core.models.Tweet;

public class TweetView extends TextView {
    private Tweet tweet;

    public TweetView(Context context) {
        super(context);
    }

    public TweetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Tweet getTweet() {
        return tweet;
    }

    public void setTweet(Tweet tweet) {
        this.tweet = tweet;
        setText(tweet == null ? "" : tweet.text);
    }
}
