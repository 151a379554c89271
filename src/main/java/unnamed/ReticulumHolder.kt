package unnamed

/** What holds the Reticulum transport (NativeReticulumTransport): the file backend runs its commands through it. */
interface ReticulumHolder : PathResolver
