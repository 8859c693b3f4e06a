package app.proto2;

import java.util.List;

import metadata.AnnotationProto;
import metadata.ClassProto;
import metadata.ConstructorProto;
import metadata.EnumEntryProto;
import metadata.FunctionProto;
import metadata.PackageProto;
import metadata.PropertyProto;
import metadata.TypeParameterProto;
import metadata.TypeProto;
import metadata.ValueParameterProto;

import protobuf.ExtensionRegistryLite;
import protobuf.GeneratedMessageLite;
import protobuf.WireFormat;

/**
 * Registers extension fields of the metadata messages. A parser fills these only when its registry
 * went through registerAllExtensions; otherwise the bytes stay as unknown fields.
 */
public final class ExtensionRegistrar {

  /**
   * Singular INT32 at field number 151 of PackageProto; reads 0 when the field is absent.
   */
  public static final GeneratedMessageLite.GeneratedExtension<PackageProto, Integer> sequenceNumberExtension =
      GeneratedMessageLite.newSingularGeneratedExtension(
          PackageProto.getDefaultInstance(),
          0,
          null,
          null,
          151,
          WireFormat.FieldType.INT32,
          Integer.class);
  /**
   * Repeated message field 150, not packed (the false argument). Number 150 is reused on other
   * messages, which is fine because extension numbers are scoped to their containing type.
   */
  public static final GeneratedMessageLite.GeneratedExtension<ClassProto, List<AnnotationProto>> entriesExtension =
      GeneratedMessageLite.newRepeatedGeneratedExtension(
          ClassProto.getDefaultInstance(),
          AnnotationProto.getDefaultInstance(),
          null,
          150,
          WireFormat.FieldType.MESSAGE,
          false,
          AnnotationProto.class);
  public static final GeneratedMessageLite.GeneratedExtension<ConstructorProto, List<AnnotationProto>> groupEntriesExtension =
      GeneratedMessageLite.newRepeatedGeneratedExtension(
          ConstructorProto.getDefaultInstance(),
          AnnotationProto.getDefaultInstance(),
          null,
          150,
          WireFormat.FieldType.MESSAGE,
          false,
          AnnotationProto.class);
  public static final GeneratedMessageLite.GeneratedExtension<FunctionProto, List<AnnotationProto>> indexEntriesExtension =
      GeneratedMessageLite.newRepeatedGeneratedExtension(
          FunctionProto.getDefaultInstance(),
          AnnotationProto.getDefaultInstance(),
          null,
          150,
          WireFormat.FieldType.MESSAGE,
          false,
          AnnotationProto.class);
  public static final GeneratedMessageLite.GeneratedExtension<PropertyProto, List<AnnotationProto>> nodeEntriesExtension =
      GeneratedMessageLite.newRepeatedGeneratedExtension(
          PropertyProto.getDefaultInstance(),
          AnnotationProto.getDefaultInstance(),
          null,
          150,
          WireFormat.FieldType.MESSAGE,
          false,
          AnnotationProto.class);
  /**
   * PropertyProto carries four extensions, at 150, 151, 152 and 153. Numbers on the same message
   * must stay distinct, or one extension would read another's bytes.
   */
  public static final GeneratedMessageLite.GeneratedExtension<PropertyProto, List<AnnotationProto>> nodeExtraEntriesExtension =
      GeneratedMessageLite.newRepeatedGeneratedExtension(
          PropertyProto.getDefaultInstance(),
          AnnotationProto.getDefaultInstance(),
          null,
          152,
          WireFormat.FieldType.MESSAGE,
          false,
          AnnotationProto.class);
  public static final GeneratedMessageLite.GeneratedExtension<PropertyProto, List<AnnotationProto>> nodeLinkEntriesExtension =
      GeneratedMessageLite.newRepeatedGeneratedExtension(
          PropertyProto.getDefaultInstance(),
          AnnotationProto.getDefaultInstance(),
          null,
          153,
          WireFormat.FieldType.MESSAGE,
          false,
          AnnotationProto.class);
  /**
   * Singular message extension on PropertyProto. Its default is the empty Value instance, so
   * reading an absent field gives an empty Value, not null.
   */
  public static final GeneratedMessageLite.GeneratedExtension<PropertyProto, AnnotationProto.Argument.Value> nodeSingleExtension =
      GeneratedMessageLite.newSingularGeneratedExtension(
          PropertyProto.getDefaultInstance(),
          AnnotationProto.Argument.Value.getDefaultInstance(),
          AnnotationProto.Argument.Value.getDefaultInstance(),
          null,
          151,
          WireFormat.FieldType.MESSAGE,
          AnnotationProto.Argument.Value.class);
  public static final GeneratedMessageLite.GeneratedExtension<EnumEntryProto, List<AnnotationProto>> objectEntriesExtension =
      GeneratedMessageLite.newRepeatedGeneratedExtension(
          EnumEntryProto.getDefaultInstance(),
          AnnotationProto.getDefaultInstance(),
          null,
          150,
          WireFormat.FieldType.MESSAGE,
          false,
          AnnotationProto.class);
  public static final GeneratedMessageLite.GeneratedExtension<ValueParameterProto, List<AnnotationProto>> uniqueEntriesExtension =
      GeneratedMessageLite.newRepeatedGeneratedExtension(
          ValueParameterProto.getDefaultInstance(),
          AnnotationProto.getDefaultInstance(),
          null,
          150,
          WireFormat.FieldType.MESSAGE,
          false,
          AnnotationProto.class);
  public static final GeneratedMessageLite.GeneratedExtension<TypeProto, List<AnnotationProto>> queryEntriesExtension =
      GeneratedMessageLite.newRepeatedGeneratedExtension(
          TypeProto.getDefaultInstance(),
          AnnotationProto.getDefaultInstance(),
          null,
          150,
          WireFormat.FieldType.MESSAGE,
          false,
          AnnotationProto.class);
  public static final GeneratedMessageLite.GeneratedExtension<TypeParameterProto, List<AnnotationProto>> sourceEntriesExtension =
      GeneratedMessageLite.newRepeatedGeneratedExtension(
          TypeParameterProto.getDefaultInstance(),
          AnnotationProto.getDefaultInstance(),
          null,
          150,
          WireFormat.FieldType.MESSAGE,
          false,
          AnnotationProto.class);

  /**
   * Call this on the registry before parsing; messages parsed earlier will not expose these
   * extensions.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
    registry.add(sequenceNumberExtension);
    registry.add(entriesExtension);
    registry.add(groupEntriesExtension);
    registry.add(indexEntriesExtension);
    registry.add(nodeEntriesExtension);
    registry.add(nodeExtraEntriesExtension);
    registry.add(nodeLinkEntriesExtension);
    registry.add(nodeSingleExtension);
    registry.add(objectEntriesExtension);
    registry.add(uniqueEntriesExtension);
    registry.add(queryEntriesExtension);
    registry.add(sourceEntriesExtension);
  }
}
