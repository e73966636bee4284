/*
 * Stand-in for the native game libfp and the WiEngine engine libwiengine, which are not rebuilt
 * here: the build makes both shared libraries from this file. nativeStart writes one line naming
 * the level to standard error (standard output is the test runner's channel).
 */
#include <stdio.h>

void Java_com_solrolix_fp_GameActivity_nativeStart(void *env, void *activity, int level, void *caller) {
	fprintf(stderr, "libfp stand-in: game started at level %d\n", level);
}
