// Stand-in for the outside chat library's FBConsoleChatApp, which can't be had: HomeScreenActivity
// only creates one (no-argument constructor) and calls nothing on it.
package com.fb.xmppchat.app;

public class FBConsoleChatApp {
}
