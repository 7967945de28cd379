package com.dasc.module_login_register.activity;

/**
 * Stand-in for "/login_register/sex": the choice of sex when an account is made, which sign-in
 * (not rebuilt) leads to; it signs in the way the LoginActivity stand-in does.
 */
public class SexActivity extends LoginActivity {
}
