/*
 * Stand-in for the native library mpc_hd_gg18 (libmpc_hd_gg18.so) that com.galvolia.MpchdLib loads.
 * A plain JNI bridge: each native method of MpchdLib hands its arguments on, unchanged and in the
 * same order, to the static Java method of the same name in the stand-in class
 * com.galvolia.standin.MpcHdGg18 (stubs/src/main/java), and returns that method's answer. The
 * stubs build compiles this file with gcc on the machine it runs on.
 */
#include <jni.h>
#include <stdarg.h>

#define STANDIN "com/galvolia/standin/MpcHdGg18"
#define S "Ljava/lang/String;"

static jstring forward(JNIEnv *env, const char *name, const char *sig, ...)
{
    jclass cls = (*env)->FindClass(env, STANDIN);
    if (cls == NULL) return NULL; /* NoClassDefFoundError is pending */
    jmethodID mid = (*env)->GetStaticMethodID(env, cls, name, sig);
    if (mid == NULL) return NULL; /* NoSuchMethodError is pending */
    va_list args;
    va_start(args, sig);
    jobject result = (*env)->CallStaticObjectMethodV(env, cls, mid, args);
    va_end(args);
    (*env)->DeleteLocalRef(env, cls);
    return (jstring) result;
}

JNIEXPORT jstring JNICALL Java_com_galvolia_MpchdLib_keygen(JNIEnv *env, jobject self,
        jstring a, jstring b, jstring c)
{
    return forward(env, "keygen", "(" S S S ")" S, a, b, c);
}

JNIEXPORT jstring JNICALL Java_com_galvolia_MpchdLib_mkeygen(JNIEnv *env, jobject self,
        jstring a, jstring b, jstring c, jstring d, jstring e)
{
    return forward(env, "mkeygen", "(" S S S S S ")" S, a, b, c, d, e);
}

JNIEXPORT jstring JNICALL Java_com_galvolia_MpchdLib_sign(JNIEnv *env, jobject self,
        jstring a, jstring b, jstring c, jstring d, jstring e, jstring f)
{
    return forward(env, "sign", "(" S S S S S S ")" S, a, b, c, d, e, f);
}

JNIEXPORT jstring JNICALL Java_com_galvolia_MpchdLib_signbatch(JNIEnv *env, jobject self,
        jstring a, jstring b, jstring c, jstring d, jstring e, jstring f)
{
    return forward(env, "signbatch", "(" S S S S S S ")" S, a, b, c, d, e, f);
}
