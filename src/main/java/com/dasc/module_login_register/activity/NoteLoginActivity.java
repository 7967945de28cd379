package com.dasc.module_login_register.activity;

/**
 * Stand-in for "/login_register/note_login": sign-in by phone code, which is not rebuilt; it
 * signs in the way the LoginActivity stand-in does.
 */
public class NoteLoginActivity extends LoginActivity {
}
