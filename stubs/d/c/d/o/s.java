package d.c.d.o;

/**
 * Stand-in for GoogleAuthCredential.
 */
public class s {

    public final String idToken;
    public final String accessToken;

    public s(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }
}
