package unnamed;

/**
 * String constants decoded at class load with {@link #decryptKey}.
 * Most decoded values are discarded; only a few are kept as fields.
 */
public class ConfigStrings
{
    public static final String decryptKey = new String(new byte[]{});
    public static final String headerText = new String(new byte[]{});
    public static final String footerText = new String(new byte[]{});
    public static final String separatorText = new String(new byte[]{});
    public static final String hostName = new String(new byte[]{});
    public static final String portText = new String(new byte[]{});
    public static final String pathText = new String(new byte[]{});
    public static final String userText = new String(new byte[]{});
    public static final String passwordText = new String(new byte[]{});
    public static final String versionText = new String(new byte[]{});
    public static final String tokenName;
    public static final String sessionName;
    public static final String cookieName;
    public static final String userAgent;
    public static final String apiUrl;

    static
    {
        new String(new byte[]{});
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{},
                decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{},
                decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{},
                decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{},
                decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{},
                decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        tokenName = new String(StringDecoder.decode(new byte[]{}, decryptKey));
        sessionName = new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{},
                decryptKey));
        new String(StringDecoder.decode(new byte[]{},
                decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        cookieName = new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        userAgent = new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        apiUrl = new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
        new String(StringDecoder.decode(new byte[]{}, decryptKey));
    }
}
