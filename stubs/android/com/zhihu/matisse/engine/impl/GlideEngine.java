/* Stand-in for Matisse's Glide image engine (Matisse is not served); the plain picker lists names. */
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
