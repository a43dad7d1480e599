/* Stand-in for the game's native library libcocos2dcpp: answers each message with the message it got. */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_com_veldevik_JNI_callNativeMessage(JNIEnv *env, jclass cls, jstring message)
{
	return message;
}
