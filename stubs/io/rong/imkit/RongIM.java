/* Stand-in for the RongCloud IM library 2.x (not served by any registry): only the members this app calls, written from its callers.
 * The IM server can not be had here: connecting, user info and discussions are answered locally,
 * in memory, for the life of the process. */
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

/**
 * Entry point of the IM kit.
 *
 * <ul>
 * <li>{@link #connect}: succeeds when {@link #init} was called and the token is not empty. With no
 * server to resolve the token, the token itself stands for the user and is reported as the user
 * id. An empty token gives onTokenIncorrect, a connect before init gives
 * onError(NOT_INITIALIZED). Callbacks arrive on the main thread.</li>
 * <li>{@link #startConversation}: opens the app's conversation screen with an Intent ACTION_VIEW,
 * data {@code rong://<package>/conversation/<type lowercased>?targetId=<id>&title=<title>}, the
 * context's package set (the screen declares a matching intent-filter).</li>
 * <li>User info: what the {@link UserInfoProvider} returns (cached when asked to) and what
 * {@link #refreshUserInfoCache} puts in, read back by {@link #getUserInfo}.</li>
 * <li>Discussions: kept in memory with their members; the calls succeed locally.</li>
 * </ul>
 */
public class RongIM {
    /** Supplies the name and avatar of a user id; may return null and refresh the cache later. */
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    private static final RongIM INSTANCE = new RongIM();

    private static Context appContext;
    private static String currentUserId;
    private static UserInfoProvider userInfoProvider;
    private static boolean cacheProvidedUserInfo;
    private static final Map<String, UserInfo> USER_INFO = new HashMap<>();
    private static final Map<String, List<String>> DISCUSSIONS = new HashMap<>();

    private RongIM() {
    }

    /** Marks the kit ready; the app key is not used, as there is no server to present it to. */
    public static void init(Context context, String appKey) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        final boolean ready = appContext != null;
        final boolean tokenOk = !TextUtils.isEmpty(token);
        if (ready && tokenOk) {
            currentUserId = token;
        }
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (!ready) {
                        callback.onError(RongIMClient.ErrorCode.NOT_INITIALIZED);
                    } else if (!tokenOk) {
                        callback.onTokenIncorrect();
                    } else {
                        callback.onSuccess(token);
                    }
                }
            });
        }
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
        cacheProvidedUserInfo = isCacheUserInfo;
    }

    /**
     * The cached info of a user, else what the provider returns now (null when it has to fetch
     * it first and will call {@link #refreshUserInfoCache} when it has it).
     */
    public UserInfo getUserInfo(String userId) {
        UserInfo info = USER_INFO.get(userId);
        if (info == null && userInfoProvider != null && userId != null) {
            info = userInfoProvider.getUserInfo(userId);
            if (info != null && cacheProvidedUserInfo) {
                USER_INFO.put(userId, info);
            }
        }
        return info;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo != null && userInfo.getUserId() != null) {
            USER_INFO.put(userInfo.getUserId(), userInfo);
        }
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        startConversation(context, type, targetId, title, (Bundle) null);
    }

    /** fixedMsgSentTime: the sent time of a message to show; with no history here it is not used. */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title,
                                  long fixedMsgSentTime) {
        startConversation(context, type, targetId, title, (Bundle) null);
    }

    /** extras (may be null) are added to the Intent. */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title,
                                  Bundle extras) {
        Uri uri = new Uri.Builder()
                .scheme("rong")
                .authority(context.getPackageName())
                .appendPath("conversation")
                .appendPath(type.name().toLowerCase(Locale.US))
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title == null ? "" : title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void startPrivateChat(Context context, String targetUserId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetUserId, title);
    }

    /** Ends the connection; the user info cache is kept. */
    public void disconnect() {
        currentUserId = null;
    }

    /** Ends the connection and forgets the cached user info. */
    public void logout() {
        currentUserId = null;
        USER_INFO.clear();
    }

    /** The new discussion holds the given users plus the connected user. */
    public void createDiscussion(String name, List<String> userIdList,
                                 final RongIMClient.CreateDiscussionCallback callback) {
        if (userIdList == null || userIdList.isEmpty()) {
            fail(callback, RongIMClient.ErrorCode.PARAMETER_ERROR);
            return;
        }
        List<String> members = new ArrayList<>();
        if (currentUserId != null) {
            members.add(currentUserId);
        }
        addAll(members, userIdList);
        final String id = UUID.randomUUID().toString();
        DISCUSSIONS.put(id, members);
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(id);
                }
            });
        }
    }

    public void addMemberToDiscussion(String discussionId, List<String> userIdList,
                                      RongIMClient.OperationCallback callback) {
        List<String> members = DISCUSSIONS.get(discussionId);
        if (members == null) {
            fail(callback, RongIMClient.ErrorCode.DISCUSSION_NOT_FOUND);
        } else if (userIdList == null || userIdList.isEmpty()) {
            fail(callback, RongIMClient.ErrorCode.PARAMETER_ERROR);
        } else {
            addAll(members, userIdList);
            succeed(callback);
        }
    }

    public void removeMemberFromDiscussion(String discussionId, String userId,
                                           RongIMClient.OperationCallback callback) {
        List<String> members = DISCUSSIONS.get(discussionId);
        if (members == null) {
            fail(callback, RongIMClient.ErrorCode.DISCUSSION_NOT_FOUND);
        } else if (!members.remove(userId)) {
            fail(callback, RongIMClient.ErrorCode.PARAMETER_ERROR);
        } else {
            succeed(callback);
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static void addAll(List<String> members, List<String> userIds) {
        for (String id : userIds) {
            if (id != null && !members.contains(id)) {
                members.add(id);
            }
        }
    }

    private static void succeed(final RongIMClient.OperationCallback callback) {
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                }
            });
        }
    }

    private static void fail(final RongIMClient.OperationCallback callback, final RongIMClient.ErrorCode code) {
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(code);
                }
            });
        }
    }

    private static void fail(final RongIMClient.ResultCallback<?> callback, final RongIMClient.ErrorCode code) {
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(code);
                }
            });
        }
    }
}
