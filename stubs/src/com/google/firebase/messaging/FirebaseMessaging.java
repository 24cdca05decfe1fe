/*
 * Stand-in for com.google.firebase.messaging.FirebaseMessaging of Firebase Cloud Messaging. The
 * real library needs Google Play services and Google's push servers, which cannot run here. The
 * registration token is made locally (a random UUID) and kept for the install in shared
 * preferences; the first one is also handed to the app's messaging service through onNewToken, as
 * FCM does. Topic subscriptions are kept there too. Results come as completed play-services Tasks;
 * a topic name FCM would refuse gives a failed Task.
 */
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

public class FirebaseMessaging {
    private static final String PREFS = "com.google.firebase.messaging";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_TOPICS = "topics";
    private static final String TOPIC_PREFIX = "/topics/";
    private static final Pattern TOPIC = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");
    private static FirebaseMessaging instance;

    private final Context context;

    private FirebaseMessaging(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging(currentApplication());
        return instance;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token());
    }

    public Task<Void> subscribeToTopic(String topic) {
        return changeTopic(topic, true);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        return changeTopic(topic, false);
    }

    private synchronized Task<Void> changeTopic(String topic, boolean subscribe) {
        String name = topic != null && topic.startsWith(TOPIC_PREFIX) ? topic.substring(TOPIC_PREFIX.length()) : topic;
        if (name == null || !TOPIC.matcher(name).matches()) {
            return Tasks.forException(new IllegalArgumentException("Invalid topic name: " + topic
                    + " does not match the allowed format [a-zA-Z0-9-_.~%]{1,900}."));
        }
        token();
        Set<String> topics = new HashSet<>(prefs().getStringSet(KEY_TOPICS, new HashSet<>()));
        if (subscribe) topics.add(name);
        else topics.remove(name);
        prefs().edit().putStringSet(KEY_TOPICS, topics).apply();
        return Tasks.forResult(null);
    }

    private synchronized String token() {
        String token = prefs().getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs().edit().putString(KEY_TOKEN, token).apply();
            deliverNewToken(token);
        }
        return token;
    }

    /** Starts each of the app's services that take FCM's messaging events with the new token. */
    private void deliverNewToken(String token) {
        Intent probe = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(probe, 0);
        for (ResolveInfo info : services) {
            Intent intent = new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN)
                    .setClassName(info.serviceInfo.packageName, info.serviceInfo.name)
                    .putExtra("token", token);
            try {
                context.startService(intent);
            } catch (IllegalStateException | SecurityException e) {
                // Not allowed to start a service now; the token is still stored and returned.
            }
        }
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static Context currentApplication() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app != null) return (Context) app;
        } catch (ReflectiveOperationException e) {
            // fall through
        }
        throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                + "Make sure to call FirebaseApp.initializeApp(Context) first.");
    }
}
