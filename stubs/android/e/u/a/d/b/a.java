/* Stand-in for Matisse's Glide image engine (Matisse is not served); the plain picker lists names. */
package e.u.a.d.b;

public class a {
}
