/*
 * Returns the c0 message's unknownFields, but when it is the very y1.c() object it first stores a
 * new y1 on the message and returns that.
 */
package com.google.protobuf;

public final class z1 extends x1 {
    @Override // com.google.protobuf.x1
    public final y1 a(Object message) {
        c0 lite = (c0) message;
        y1 unknownFields = lite.unknownFields;
        if (unknownFields != y1.c()) {
            return unknownFields;
        }
        y1 freshFields = new y1();
        lite.unknownFields = freshFields;
        return freshFields;
    }
}
