/*
 * Stand-in for the app's native library (native-lib), which holds the server address and is not
 * written here. getApi() returns the Java system property "subscriber.api" (the server's base
 * address, e.g. http://127.0.0.1:8080) with two filler characters after each character, so that
 * SplashActivity's every-third-character step stores exactly that address as "data".
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

JNIEXPORT jstring JNICALL
Java_com_jalretra_subscriber_activity_SplashActivity_getApi(JNIEnv *env, jobject thiz) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty,
            (*env)->NewStringUTF(env, "subscriber.api"), (*env)->NewStringUTF(env, ""));
    const char *address = (*env)->GetStringUTFChars(env, value, NULL);
    size_t length = strlen(address);
    char *padded = malloc(3 * length + 1);
    for (size_t i = 0; i < length; i++) {
        padded[3 * i] = address[i];
        padded[3 * i + 1] = '#';
        padded[3 * i + 2] = '#';
    }
    padded[3 * length] = '\0';
    (*env)->ReleaseStringUTFChars(env, value, address);
    jstring result = (*env)->NewStringUTF(env, padded);
    free(padded);
    return result;
}
