/* native-lib: Helper.getUrl() returns the content server's base URL from the setting
   content.server.url (Java system property) or CONTENT_SERVER_URL (environment); "" when unset. */
#include <jni.h>
#include <stdlib.h>

JNIEXPORT jstring JNICALL Java_com_jaltenor_utils_Helper_getUrl(JNIEnv *env, jclass cls) {
    jclass sys = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, sys, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jobject url = (*env)->CallStaticObjectMethod(env, sys, get, (*env)->NewStringUTF(env, "content.server.url"));
    if (url != NULL) return (jstring) url;
    const char *value = getenv("CONTENT_SERVER_URL");
    return (*env)->NewStringUTF(env, value != NULL ? value : "");
}
