/* Stand-in for the game's native library (its C++ side on cocos2d-x): it logs what the game is told. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_seltenor_SpaceSeven_SpaceSeven_onMessageBoxResult(JNIEnv *env, jclass cls, jint cb) {
    char msg[32];
    snprintf(msg, sizeof msg, "onMessageBoxResult(%d)", cb);
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "cocos2dcpp"), (*env)->NewStringUTF(env, msg));
}
