// Stand-in for MobTech ShareSDK (cn.sharesdk), the sign-in and sharing service, which no registry serves.
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * One sign-in and sharing platform. No service is reached: the account that showUser returns is
 * the one that the system property "sharesdk.&lt;NAME&gt;.user" names as
 * "userId,userName,iconUrl[,unionid]"; without it, showUser reports onError. share always
 * completes. Both report to the listener on a worker thread, as the real service does.
 */
public abstract class Platform {

    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;

    /** What to share; the share type is one of the SHARE_* constants. */
    public static class ShareParams {
        private String title;
        private String text;
        private String url;
        private String titleUrl;
        private String imagePath;
        private String imageUrl;
        private int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public String getTitleUrl() {
            return titleUrl;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public int getShareType() {
            return shareType;
        }
    }

    private final PlatformDb db = new PlatformDb(getName());
    private volatile boolean valid;
    private volatile boolean ssoDisabled;
    private volatile PlatformActionListener listener;
    private volatile ShareParams lastShareParams;

    public abstract String getName();

    public PlatformDb getDb() {
        return db;
    }

    public boolean isValid() {
        return valid;
    }

    public void removeAccount() {
        valid = false;
        db.clear();
    }

    /** true: do not use the platform's client app (SSO) to sign in. */
    public void SSOSetting(boolean disabled) {
        this.ssoDisabled = disabled;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Signs in if needed and fetches the user's profile (account null: the signed-in user). */
    public void showUser(String account) {
        new Thread() {
            @Override
            public void run() {
                String user = System.getProperty("sharesdk." + Platform.this.getName() + ".user");
                PlatformActionListener l = listener;
                if (user == null || user.trim().isEmpty()) {
                    if (l != null) {
                        l.onError(Platform.this, ACTION_USER_INFOR, new Throwable("no " + Platform.this.getName() + " account"));
                    }
                    return;
                }
                String[] parts = user.split(",", -1);
                HashMap<String, Object> res = new HashMap<>();
                db.put("userID", parts[0]);
                res.put("id", parts[0]);
                if (parts.length > 1) {
                    db.put("nickname", parts[1]);
                    res.put("nickname", parts[1]);
                }
                if (parts.length > 2) {
                    db.put("icon", parts[2]);
                    res.put("icon", parts[2]);
                }
                if (parts.length > 3) {
                    db.put("unionid", parts[3]);
                    res.put("unionid", parts[3]);
                }
                valid = true;
                if (l != null) {
                    l.onComplete(Platform.this, ACTION_USER_INFOR, res);
                }
            }
        }.start();
    }

    /** Shares the params; completes on a worker thread. */
    public void share(final ShareParams params) {
        lastShareParams = params;
        new Thread() {
            @Override
            public void run() {
                PlatformActionListener l = listener;
                if (l != null) {
                    l.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>());
                }
            }
        }.start();
    }

    /** The params of the latest share call on this platform, or null. */
    public ShareParams getLastShareParams() {
        return lastShareParams;
    }
}
