// Stand-in for the outside chat library's FBMessageListener, which can't be had: HomeScreenActivity
// only declares a field of this type.
package com.fb.xmppchat.helper;

public class FBMessageListener {
}
