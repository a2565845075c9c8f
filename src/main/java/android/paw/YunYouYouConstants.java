/*
 * Compile-time integer ids and a key string kept as static constants.
 */
package android.paw;

public class YunYouYouConstants {
	public static final int cpid = 0;
	public static final int game_seq = 1;
	public static final int game_server_seq = 1;
	public static final String secret_key = "YOUR_SECRET_KEY";
}
