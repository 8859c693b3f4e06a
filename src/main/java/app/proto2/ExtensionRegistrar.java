/*
 * Declares protobuf-lite extensions on Kotlin metadata messages (package, class, constructor,
 * function, property, enum entry, value parameter, type and type parameter). Ten attach repeated
 * Annotation lists, one a single annotation argument Value and one an INT32. registerAllExtensions
 * adds all twelve to an ExtensionRegistryLite, so a parser given that registry decodes these
 * fields as typed values.
 */
package app.proto2;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.WireFormat;

/**
 * Holds only static extension constants and one static method.
 */
public final class ExtensionRegistrar {

  /**
   * Singular INT32 at field number 151 of ProtoBuf.Package; reads 0 when the field is absent.
   */
  public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Package, Integer> sequenceNumberExtension =
      GeneratedMessageLite.newSingularGeneratedExtension(
          ProtoBuf.Package.getDefaultInstance(),
          0,
          null,
          null,
          151,
          WireFormat.FieldType.INT32,
          Integer.class);
  /**
   * Field 150 is reused on several containing messages, and an extension is identified by its
   * containing type plus its number, so these do not clash. Each element is written as its own
   * length-delimited record with tag (150<<3)|2 = 1202, the varint bytes 0xB2 0x09. Packing stays
   * false because message fields cannot be packed.
   */
  public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Class, List<ProtoBuf.Annotation>> entriesExtension =
      GeneratedMessageLite.newRepeatedGeneratedExtension(
          ProtoBuf.Class.getDefaultInstance(),
          ProtoBuf.Annotation.getDefaultInstance(),
          null,
          150,
          WireFormat.FieldType.MESSAGE,
          false,
          ProtoBuf.Annotation.class);
  /**
   * Same shape as the class extension, attached to constructors instead.
   */
  public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Constructor, List<ProtoBuf.Annotation>> groupEntriesExtension =
      GeneratedMessageLite.newRepeatedGeneratedExtension(
          ProtoBuf.Constructor.getDefaultInstance(),
          ProtoBuf.Annotation.getDefaultInstance(),
          null,
          150,
          WireFormat.FieldType.MESSAGE,
          false,
          ProtoBuf.Annotation.class);
  /**
   * Function annotations, again at 150 with no enum map, since the elements are messages.
   */
  public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Function, List<ProtoBuf.Annotation>> indexEntriesExtension =
      GeneratedMessageLite.newRepeatedGeneratedExtension(
          ProtoBuf.Function.getDefaultInstance(),
          ProtoBuf.Annotation.getDefaultInstance(),
          null,
          150,
          WireFormat.FieldType.MESSAGE,
          false,
          ProtoBuf.Annotation.class);
  /**
   * First of the four property extensions; changing its number to 151, 152 or 153 would collide
   * with the others.
   */
  public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>> nodeEntriesExtension =
      GeneratedMessageLite.newRepeatedGeneratedExtension(
          ProtoBuf.Property.getDefaultInstance(),
          ProtoBuf.Annotation.getDefaultInstance(),
          null,
          150,
          WireFormat.FieldType.MESSAGE,
          false,
          ProtoBuf.Annotation.class);
  /**
   * ProtoBuf.Property carries four extensions, at 150, 151, 152 and 153. Numbers on the same message
   * must stay distinct, or one extension would read another's bytes.
   */
  public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>> nodeExtraEntriesExtension =
      GeneratedMessageLite.newRepeatedGeneratedExtension(
          ProtoBuf.Property.getDefaultInstance(),
          ProtoBuf.Annotation.getDefaultInstance(),
          null,
          152,
          WireFormat.FieldType.MESSAGE,
          false,
          ProtoBuf.Annotation.class);
  /**
   * Fourth property extension; field 153 is tagged (153<<3)|2 = 1226 on the wire.
   */
  public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>> nodeLinkEntriesExtension =
      GeneratedMessageLite.newRepeatedGeneratedExtension(
          ProtoBuf.Property.getDefaultInstance(),
          ProtoBuf.Annotation.getDefaultInstance(),
          null,
          153,
          WireFormat.FieldType.MESSAGE,
          false,
          ProtoBuf.Annotation.class);
  /**
   * Singular message extension on ProtoBuf.Property. Its default is the empty Value instance, so
   * reading an absent field gives an empty Value, not null.
   */
  public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, ProtoBuf.Annotation.Argument.Value> nodeSingleExtension =
      GeneratedMessageLite.newSingularGeneratedExtension(
          ProtoBuf.Property.getDefaultInstance(),
          ProtoBuf.Annotation.Argument.Value.getDefaultInstance(),
          ProtoBuf.Annotation.Argument.Value.getDefaultInstance(),
          null,
          151,
          WireFormat.FieldType.MESSAGE,
          ProtoBuf.Annotation.Argument.Value.class);
  /**
   * Enum entry annotations at 150, independent of the class extension at the same number.
   */
  public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.EnumEntry, List<ProtoBuf.Annotation>> objectEntriesExtension =
      GeneratedMessageLite.newRepeatedGeneratedExtension(
          ProtoBuf.EnumEntry.getDefaultInstance(),
          ProtoBuf.Annotation.getDefaultInstance(),
          null,
          150,
          WireFormat.FieldType.MESSAGE,
          false,
          ProtoBuf.Annotation.class);
  /**
   * Value parameter annotations at 150.
   */
  public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.ValueParameter, List<ProtoBuf.Annotation>> uniqueEntriesExtension =
      GeneratedMessageLite.newRepeatedGeneratedExtension(
          ProtoBuf.ValueParameter.getDefaultInstance(),
          ProtoBuf.Annotation.getDefaultInstance(),
          null,
          150,
          WireFormat.FieldType.MESSAGE,
          false,
          ProtoBuf.Annotation.class);
  /**
   * Type annotations at 150; the order of the list on the wire is kept when it is read back.
   */
  public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Type, List<ProtoBuf.Annotation>> queryEntriesExtension =
      GeneratedMessageLite.newRepeatedGeneratedExtension(
          ProtoBuf.Type.getDefaultInstance(),
          ProtoBuf.Annotation.getDefaultInstance(),
          null,
          150,
          WireFormat.FieldType.MESSAGE,
          false,
          ProtoBuf.Annotation.class);
  /**
   * Type parameter annotations at 150, the last extension registered below.
   */
  public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.TypeParameter, List<ProtoBuf.Annotation>> sourceEntriesExtension =
      GeneratedMessageLite.newRepeatedGeneratedExtension(
          ProtoBuf.TypeParameter.getDefaultInstance(),
          ProtoBuf.Annotation.getDefaultInstance(),
          null,
          150,
          WireFormat.FieldType.MESSAGE,
          false,
          ProtoBuf.Annotation.class);

  /**
   * Must run before parsing, because a message parsed with a registry that lacks these entries
   * does not expose them through getExtension.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
    // The package sequence number is read as INT32 with tag 151<<3 = 1208.
    registry.add(sequenceNumberExtension);
    registry.add(entriesExtension);
    registry.add(groupEntriesExtension);
    registry.add(indexEntriesExtension);
    registry.add(nodeEntriesExtension);
    // The property extensions at 152 and 153 are registered next to those at 150 and 151, so all
    // four decode together.
    registry.add(nodeExtraEntriesExtension);
    registry.add(nodeLinkEntriesExtension);
    registry.add(nodeSingleExtension);
    registry.add(objectEntriesExtension);
    registry.add(uniqueEntriesExtension);
    registry.add(queryEntriesExtension);
    registry.add(sourceEntriesExtension);
  }
}
